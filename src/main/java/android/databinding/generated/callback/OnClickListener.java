package android.databinding.generated.callback;

import android.view.View;

/**
 * Click listener that hands each click on to the binding's callback with its fixed source id.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener listener;
    final int sourceId;

    /**
     * One instance per clickable view. The source id is fixed here and passed on unchanged with
     * every click.
     */
    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        listener._internalCallbackOnClick(sourceId, v);
    }

    /**
     * Click callback that a binding implements; the source id tells which view of the layout was
     * clicked.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
