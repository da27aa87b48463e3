/*
 * Handles clicks on dashboard menu controls, picking the action by the type fixed at construction:
 * 0 toggles the navigation drawer, 1 shares the dashboard's share message as plain text, 2 opens
 * the change-password screen, and any other value shows a logout confirmation dialog. The dialog's
 * yes button is wired to DialogClickListener type 0, which clears the stored login and returns to
 * the login screen, while its no button just closes the dialog.
 */
package app.dashboard.handlers;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;
import com.dalmenix.pm.SideBarActivity.Chang_Password;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardMenuListener implements View.OnClickListener {
    public final int actionType;
    public final DemoDashboard dashboard;

    public DashboardMenuListener(DemoDashboard demoDashboard, int actionType) {
        this.actionType = actionType;
        this.dashboard = demoDashboard;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionType;
        boolean drawerOpen = false;
        DemoDashboard demoDashboard = this.dashboard;
        switch (action) {
            case 0:
                // drawerLayout is read from the activity on each use, and null on any read throws
                // UninitializedPropertyAccessException naming it, so this branch requires the
                // activity to have set up its layout first.
                DrawerLayout drawerLayout = demoDashboard.drawerLayout;
                if (drawerLayout != null) {
                    // 8388611 is Gravity.START. When there is no view at that edge, drawerOpen
                    // stays false and the drawer opens.
                    View drawer = drawerLayout.findViewById(R.id.nav_view);
                    if (drawer != null) {
                        drawerOpen = drawerLayout.isDrawerOpen(drawer);
                    }
                    if (drawerOpen) {
                        DrawerLayout drawerLayout2 = demoDashboard.drawerLayout;
                        if (drawerLayout2 != null) {
                            // closeDrawers closes every open drawer in the layout, not only
                            // nav_view.
                            drawerLayout2.closeDrawers();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                            throw null;
                        }
                    } else {
                        DrawerLayout drawerLayout3 = demoDashboard.drawerLayout;
                        if (drawerLayout3 != null) {
                            drawerLayout3.openDrawer(8388611);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            case 1:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Null here throws UninitializedPropertyAccessException naming "share_msg" instead
                // of sending an empty share.
                String shareMessage = demoDashboard.shareMessage;
                if (shareMessage != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // The text/plain type is what lets apps that accept shared text match this
                    // ACTION_SEND intent.
                    intent.setType("text/plain");
                    demoDashboard.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("share_msg");
                throw null;
            case 2:
                demoDashboard.startActivity(new Intent(demoDashboard, Chang_Password.class));
                return;
            default:
                // Dialog body comes from popup_logout; yesButton and noButton must exist in it,
                // otherwise the not-null checks throw before the dialog is shown.
                AlertDialog.Builder builder = new AlertDialog.Builder(demoDashboard);
                LayoutInflater layoutInflater = demoDashboard.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                View inflate = layoutInflater.inflate(R.layout.popup_logout, null);
                builder.setView(inflate);
                View findViewById = inflate.findViewById(R.id.yesButton);
                Intrinsics.checkNotNullExpressionValue(findViewById, "dialogView.findViewById(R.id.yesButton)");
                TextView textView = (TextView) findViewById;
                View findViewById2 = inflate.findViewById(R.id.noButton);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "dialogView.findViewById(R.id.noButton)");
                TextView textView2 = (TextView) findViewById2;
                // create() builds the dialog before the listeners are attached, so both buttons
                // can hold the same instance to dismiss.
                AlertDialog alertDialog = builder.create();
                // Arguments go in the order DialogClickListener type 0 casts them: the dashboard
                // activity first, the androidx dialog second.
                textView.setOnClickListener(new DialogClickListener(demoDashboard, alertDialog, 0));
                textView2.setOnClickListener(new DismissDialogListener(alertDialog, 0));
                alertDialog.show();
                return;
        }
    }
}
