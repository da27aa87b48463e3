/*
 * Click handler for the ContactUs screen whose action is fixed by actionType at construction: 0
 * opens a WhatsApp send link through an ACTION_VIEW intent built from the activity's
 * whatsappNumber, and any other value closes the activity.
 */
package app.callback.info;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalmenix.pm.SideBarActivity.ContactUs;

public final class ContactUsClickListener implements View.OnClickListener {
    public final ContactUs contactUs;
    public final int actionType;

    public ContactUsClickListener(ContactUs contactUs, int actionType) {
        this.contactUs = contactUs;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                ContactUs activity = contactUs;
                int i = ContactUs.DEFAULT_VALUE;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The number text is joined straight after "phone=", and the system routes the
                // ACTION_VIEW URI to whichever app handles it.
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + activity.whatsappNumber));
                activity.startActivity(intent);
                break;
            }
            default: {
                Activity activity = contactUs;
                int i = ContactUs.DEFAULT_VALUE;
                activity.finish();
                break;
            }
        }
    }
}
