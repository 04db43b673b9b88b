/*
 * Shows entries with a logo, nickname, creation time and title, and opens an article detail screen
 * on tap. createHolder inflates qhbk_item, and bindHolder fills it from the shared items list,
 * loading the logo through ImageLoader with the given fragment. The click builds the same kind of
 * NewsDetailsActivity extras as the other article lists, with type "10".
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.bean.QHBKBean;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoadOptions;
import com.solsavan.hxg.thirtythree.utils.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QhbkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Handed to ImageLoader.loadWithFragment for every logo load.
     */
    Fragment fragment;
    List<QHBKBean> items;

    public QhbkAdapter(Context context, Fragment fragment, List<QHBKBean> items) {
        this.context = context;
        this.fragment = fragment;
        this.items = items;
    }

    public QhbkViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView requires, so the row's layout params come
        // from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qhbk_item, parent, false);
        return new QhbkViewHolder(view);
    }

    public void bindHolder(QhbkViewHolder holder, final int position) {

        // A new ImageLoadOptions is built on every bind, and bg_default goes to the loader
        // together with the logo url.
        ImageLoadOptions options = new ImageLoadOptions(this.context);
        ImageLoader.loadWithFragment(fragment, options, items.get(position).getLogo(), holder.imageView, R.mipmap.bg_default);
        holder.nameView.setText(items.get(position).getNickname());
        holder.timeView.setText(items.get(position).getCreate_time());
        holder.contentView.setText(items.get(position).getTitle());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formatted on each click in the default locale and time zone, for example "11月30日
                // 08:00:00".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // Every value is read from items at click time through the captured position. The
                // url is appended unencoded, and other is a single space.
                context.startActivity(new Intent(context, NewsDetailsActivity.class)
                        .putExtra("news_detail", items.get(position).getUrl())
                        .putExtra("type", "10")
                        .putExtra("title", items.get(position).getTitle())
                        .putExtra("url", "http://app.example/app/index/index/article?url=" + items.get(position).getUrl())
                        .putExtra("sc_time", simpleDateFormat.format(curDate))
                        .putExtra("other", " ")
                        .putExtra("state", "1"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class QhbkViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView timeView;
        TextView contentView;
        RelativeLayout layout;
        ImageView imageView;

        public QhbkViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.qhbk_name);
            // The time text lives in the view whose id is qhbk_item.
            timeView = itemView.findViewById(R.id.qhbk_item);
            contentView = itemView.findViewById(R.id.qhbk_content);
            // vp1_ll is the row's click target.
            layout = itemView.findViewById(R.id.vp1_ll);
            imageView = itemView.findViewById(R.id.qhbk_img);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((QhbkViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
