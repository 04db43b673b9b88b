/*
 * Maps News objects to the NEWS table for greenDAO. DaoMaster calls createTable and dropTable,
 * while the base AbstractDao calls bindValues when writing, readKey and readEntity when reading
 * rows, and updateKeyAfterInsert after an insert. Four places share one column layout: the
 * Properties ordinals, the CREATE TABLE column order, the one-based bind indices and the
 * zero-based cursor offsets. A new field must therefore be added to all four at the same position.
 */
package com.solsavan.hxg.thirtythree.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsavan.hxg.thirtythree.bean.dao.News;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "NEWS", written by hand in the form of greenDAO's generated code. */
public class NewsDao extends AbstractDao<News, Long> {

    /**
     * Must match the table name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "NEWS";

    /**
     * Properties of entity News.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table, so Title is ordinal 1, bound at
         * index 2 and read at cursor offset+1; the last argument is the column name used when
         * building queries such as a title search.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property CreatedTime = new Property(3, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property Thumb2 = new Property(4, String.class, "thumb2", false, "THUMB2");
        public final static Property Source = new Property(5, String.class, "source", false, "SOURCE");
    }

    public NewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All five data columns are TEXT with no NOT NULL or UNIQUE constraint, so the same
        // article can be stored twice and any field may be NULL; AUTOINCREMENT on _id means
        // deleted ids are never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"CREATED_TIME\" TEXT," + // 3: createdTime
                "\"THUMB2\" TEXT," + // 4: thumb2
                "\"SOURCE\" TEXT);"); // 5: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when NEWS is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, News entity) {
        // Statements are reused across entities, so clearing first keeps a previous entity's value
        // out of any slot this one leaves null; unbound slots are stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 empty so SQLite assigns the next id on insert, while a set id
        // writes that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each field binds one slot above its ordinal: title to 2, url to 3, createdTime to 4,
        // thumb2 to 5 and source to 6.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(4, createdTime);
        }

        String thumb2 = entity.getThumb2();
        if (thumb2 != null) {
            stmt.bindString(5, thumb2);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(6, source);
        }
    }

    /**
     * Same mapping for a raw Android SQLiteStatement; a change to one overload must be copied to
     * the other, or writes will differ by path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, News entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(4, createdTime);
        }

        String thumb2 = entity.getThumb2();
        if (thumb2 != null) {
            stmt.bindString(5, thumb2);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(6, source);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row, 0 for a plain NEWS query; a
        // NULL _id comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public News readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so if a joined query placed the NEWS
        // columns from position 3, title would be read from column 4 and source from column 8.
        News entity = new News( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createdTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumb2
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // source
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, News entity, int offset) {
        // Refreshes an existing object in place from the row, setting any field whose column is
        // NULL back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatedTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumb2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(News entity, long rowId) {
        // rowId is what SQLite returned for the insert; for an INTEGER PRIMARY KEY it equals _id,
        // so storing it lets a later update or delete find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(News entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(News entity) {
        // A News built without an id counts as keyless, so greenDAO's save inserts it rather than
        // updating.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() rewrite existing NEWS rows by key.
        return true;
    }
}
