package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide's RequestManager with its lifecycle at hand; l is the lifecycle it follows, where c(listener)
 * registers for start, stop and destroy.
 */
public class LifecycleRequestManager extends RequestManager {
    /** The request manager's lifecycle. */
    public static final class L {
        public final Lifecycle lifecycle;

        public L(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void c(LifecycleListener listener) {
            lifecycle.addListener(listener);
        }
    }

    public final L l;

    public LifecycleRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        this.l = new L(lifecycle);
    }
}
