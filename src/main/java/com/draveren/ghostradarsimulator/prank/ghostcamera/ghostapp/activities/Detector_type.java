/*
 * Lets the user pick one of two detector buttons. Both buttons behave the same: each checks camera
 * and storage permissions, then either requests them or opens Ghost_type. A ConsentDialog with an
 * ad layout is shown whenever onCreate runs, which includes recreation after a configuration
 * change.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.ConsentDialog;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import jp.co.cyberagent.android.gpuimage.sample.activity.Ghost_type;

public final class Detector_type extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detector_type);
        ConsentDialog consentDialog = new ConsentDialog();
        consentDialog.show(this, R.layout.ad_unified_wifi_list_flash);
        findViewById(R.id.male_detector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // granted stays 0 unless both checks pass, and then becomes 1.
                int granted = 0;
                // Both camera and storage must be granted.
                if ((ContextCompat.checkSelfPermission(Detector_type.this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(Detector_type.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    granted = 1;
                }
                // A missing permission asks for both with request code 1 and returns. This class
                // has no onRequestPermissionsResult override, so after granting, the user must tap
                // the button again to go on.
                if (granted == 0) {
                    ActivityCompat.requestPermissions(Detector_type.this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    return;
                }
                Intent intent = new Intent(Detector_type.this, (Class<?>) Ghost_type.class);
                Detector_type.this.startActivity(intent);
            }
        });
        // Same body as the male_detector handler, so a change to one should be copied to the
        // other.
        findViewById(R.id.female_detector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int granted = 0;
                if ((ContextCompat.checkSelfPermission(Detector_type.this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(Detector_type.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    granted = 1;
                }
                if (granted == 0) {
                    ActivityCompat.requestPermissions(Detector_type.this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    return;
                }
                Intent intent = new Intent(Detector_type.this, (Class<?>) Ghost_type.class);
                Detector_type.this.startActivity(intent);
            }
        });
    }
}
