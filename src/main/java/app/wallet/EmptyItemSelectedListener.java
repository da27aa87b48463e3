/*
 * Spinner selection listener that does nothing with a selection; onItemSelected only throws if the
 * selected view is null.
 */
package app.wallet;

import android.view.View;
import android.widget.AdapterView;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }

}
