/*
 * Dispatches clicks on the main dashboard's drawer and menu using a fixed action id. Id 0 toggles
 * the navigation drawer, id 3 shares the dashboard's share message as plain text, and id 5 shows a
 * logout confirmation popup. Id 8 opens the dialer with the saved number, and the remaining ids
 * start other screens. The popup's "Yes" button goes to DialogActionListener with id 3, and its
 * "No" button only closes the popup.
 */
package app.dashboard.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalmenix.pm.Dashboard.MainDashboard;
import com.dalmenix.pm.Game.MainBidHistory;
import com.dalmenix.pm.R;
import com.dalmenix.pm.SideBarActivity.Chang_Password;
import com.dalmenix.pm.SideBarActivity.ContactUs;
import com.dalmenix.pm.SideBarActivity.Notice;
import com.dalmenix.pm.Starline.Starline;
import com.dalmenix.pm.Wallet.Add_Cash;
import com.dalmenix.pm.Wallet.Wallet;

import app.bid.DialogActionListener;

/**
 * Click handler for the main dashboard's drawer and menu buttons; the action id
 * selects what a click does.
 */
public final class MainMenuClickListener implements View.OnClickListener {

    public final int actionId;
    public final MainDashboard dashboard;

    public MainMenuClickListener(MainDashboard dashboard, int actionId) {
        this.dashboard = dashboard;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: { // Toggle Drawer
                // The drawer is found by id inside the DrawerLayout; if it is missing, open is
                // treated as false and the drawer is asked to open.
                View drawer = dashboard.drawerLayout.findViewById(R.id.nav_view);
                boolean open = drawer != null ? dashboard.drawerLayout.isDrawerOpen(drawer) : false;
                if (open) {
                    dashboard.drawerLayout.closeDrawers();
                } else {
                    // Closing uses closeDrawers, which closes every open drawer, while opening
                    // passes an explicit gravity value.
                    dashboard.drawerLayout.openDrawer(8388611);
                }
                break;
            }
            case 1: {
                Intent intent = new Intent(dashboard, Notice.class);
                dashboard.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(dashboard, ContactUs.class);
                dashboard.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                String shareMessage = dashboard.shareMessage;
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // With no target class set, the system resolves this ACTION_SEND intent of type
                // text/plain to an app that accepts shared text.
                intent.setType("text/plain");
                dashboard.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(dashboard, Chang_Password.class);
                dashboard.startActivity(intent);
                break;
            }
            case 5: { // Logout confirmation
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dashboard);

                        // Inflate the custom layout
                        LayoutInflater layoutInflater = dashboard.getLayoutInflater();
                        // The logout layout is inflated with no parent and shown through the
                        // builder's view.
                        View dialogView = layoutInflater.inflate(R.layout.popup_logout, null);
                        alertDialogBuilder.setView(dialogView);

                        // Get views from the inflated layout
                        TextView yesButton = dialogView.findViewById(R.id.yesButton);
                        TextView noButton = dialogView.findViewById(R.id.noButton);

                        // Create the alert dialog
                        AlertDialog alertDialog = alertDialogBuilder.create();

                        // DialogActionListener receives the dashboard, the dialog and id 3.
                        yesButton.setOnClickListener(new DialogActionListener(dashboard, alertDialog, 3));
                        noButton.setOnClickListener(new DialogDismissListener(alertDialog,0));
                        alertDialog.show();
                break;
            }
            case 6:
                dashboard.startActivity(new Intent(dashboard, Notice.class));
                break;
            case 7:
                dashboard.startActivity(new Intent(dashboard, Wallet.class));
                break;
            case 8: // Dial the saved WhatsApp number
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // A missing key or a null stored value leaves whatsapp empty, so the dial URI
                // becomes plain "tel:".
                String whatsapp = dashboard.getSharedPreferences("login", Context.MODE_PRIVATE).contains("Whatsapp")
                        ? dashboard.getSharedPreferences("login", Context.MODE_PRIVATE).getString("Whatsapp", "")
                        : "";
                if (whatsapp == null) whatsapp = "";
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                intent.setData(Uri.parse("tel:" + whatsapp));
                dashboard.startActivity(intent);
                break;
            case 9:
                // Cases 9 to 11 reuse the intent variable declared in case 8, because all cases
                // share the switch's scope; each assigns a new Intent before using it.
                intent = new Intent(dashboard, Add_Cash.class);
                dashboard.startActivity(intent);
                break;
            case 10:
                intent = new Intent(dashboard, Add_Cash.class);
                dashboard.startActivity(intent);
                break;
            case 11:
                intent = new Intent(dashboard, Starline.class);
                dashboard.startActivity(intent);
                break;
            default:
                // Every id not matched above, from 12 upward or below 0, ends here.
                openActivity(MainBidHistory.class);

                break;
        }
    }

    /**
     * Starts the given activity class from the dashboard with an explicit intent.
     */
    private final void openActivity(Class<?> targetActivity) {
        Intent intent = new Intent(dashboard, targetActivity);
        dashboard.startActivity(intent);
    }
}
