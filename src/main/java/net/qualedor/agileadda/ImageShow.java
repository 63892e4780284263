/*
 * Displays the image whose URI string arrives in the "pic" intent extra, loading it with Glide
 * into the preview view as soon as the screen is created.
 */
package net.qualedor.agileadda;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageShow extends AppCompatActivity {

    private ImageView ivPreview;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);

        ivPreview = findViewById(R.id.imagePreview);
        url = getIntent().getStringExtra("pic");
        Glide.with(this).load(Uri.parse(url)).into(ivPreview);
    }
}
