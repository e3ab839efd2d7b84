/*
 * Seek bar listener that keeps a position index given at construction and answers every progress,
 * start and stop callback with no action. A bar it is attached to still moves, but nothing happens
 * here.
 */
package app.editor.actions;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Position given by the creator, fixed for the listener's whole life.
     */
    public final int position;

    public SeekBarListener(int position) {
        this.position = position;
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar arg0) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar arg0) {
    }

    private void handleProgressChange(SeekBar sb, int progress, boolean fromUser) {
    }

    private void handleUserProgressChange(SeekBar sb, int progress, boolean fromUser) {
    }

    private void handleStartTracking(SeekBar arg0) {
    }

    private void handleStopTracking(SeekBar arg0) {
    }

    private void handleTrackingTouch(SeekBar arg0) {
    }

    private void handleTrackingEnd(SeekBar arg0) {
    }
}
