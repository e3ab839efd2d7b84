package app.notification;

/**
 * Follows a paged strip: onScroll while a page moves (position and offset), onIndexChanged once
 * a page is selected.
 */
public interface PhotoEditorHolder {
    void onIndexChanged(int index);

    void onScroll(int position, float positionOffset);
}
