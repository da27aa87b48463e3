/*
 * Opens the phone dialer or a mail app from the Contact Us screen. It picks the intent by the
 * index fixed at construction, and reads the number or address from the screen at click time.
 */
package app.callback.info;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalmenix.pm.SideBarActivity.ContactUs;

/** Contact Us: index 0 dials the support number, any other index writes a mail to the support address. */
public final class ContactClickListener implements View.OnClickListener {
    public final ContactUs contactUs;
    public final int actionType;

    public ContactClickListener(ContactUs contactUs, int actionType) {
        this.contactUs = contactUs;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (actionType == 0) {
            // ACTION_DIAL only fills in the number; the user still places the call.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactUs.mobileNumber));
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contactUs.emailAddress));
        }
        contactUs.startActivity(intent);
    }
}
