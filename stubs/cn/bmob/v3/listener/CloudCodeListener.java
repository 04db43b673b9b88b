// Stand-in for the Bmob SDK's CloudCodeListener (not served): the answer of a cloud function, or
// the error (then the object is null).
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class CloudCodeListener {

    public abstract void done(Object object, BmobException e);
}
