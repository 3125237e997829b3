package android.a.b.a;

import android.view.View;

/**
 * Click callback that a binding implements; the source id tells which view of the layout was
 * clicked.
 */
public interface b_2 {
    void a(int sourceId, View view);
}
