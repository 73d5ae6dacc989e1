package chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

/** Opened by the system call screen's message button: a box to type a reply in; back closes it. */
public class MessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EditText message = new EditText(this);
        message.setHint(R.string.call_message_hint);
        message.setGravity(Gravity.TOP);
        setContentView(message);
    }
}
