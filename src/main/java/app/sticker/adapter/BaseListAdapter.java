package app.sticker.adapter;

import recycler.DataSetRefresher;

/**
 * Base for list adapters whose selection or state can be reset.
 */
public abstract class BaseListAdapter extends DataSetRefresher {
    public abstract void reset();
}
