package call;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

/** Shown after the Facebook voice call is ended: says the call ended; back closes it. */
public class CallEndActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView text = new TextView(this);
        text.setText(R.string.call_ended);
        text.setTextSize(24);
        text.setGravity(Gravity.CENTER);
        setContentView(text);
    }
}
