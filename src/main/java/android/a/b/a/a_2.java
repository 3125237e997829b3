package android.a.b.a;

import android.view.View;

/**
 * Click listener that hands each click on to the binding's callback with its fixed source id.
 */
public final class a_2 implements View.OnClickListener {
    final b_2 listener;
    final int sourceId;

    public a_2(b_2 listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        listener.a(sourceId, v);
    }
}
