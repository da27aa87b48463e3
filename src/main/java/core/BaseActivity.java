package core;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's screens: the messages that callbacks and listeners show, each a short toast. */
public class BaseActivity extends AppCompatActivity {

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showSuccess(String message) {
        showMessage(message);
    }
}
