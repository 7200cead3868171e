/*
 * Fills a plain list with the contact_topics string array and passes taps to ItemClickRouter type
 * 0, which receives this activity.
 */
package com.welvavio.empire.surebetsapp.activities;

import app.click.ItemClickRouter;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.empire.surebetsapp.R;

/**
 * The help topics; a tap opens ContactUsDetailedActivity with the topic under the "quiz" extra.
 */
public class ContactUsActivity extends AppCompatActivity {
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitle(R.string.contact_us_title);
        listView = findViewById(R.id.contact_list);
        // The list keeps the array's resource order, and ContactUsDetailedActivity finds each
        // answer by the topic's index in this same array, so contact_topics and contact_answers
        // must stay in step.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.contact_topics)));
        listView.setOnItemClickListener(new ItemClickRouter(0, this));
    }
}
