/*
 * Menu screen that shows three entries in a list, each built from a title, an icon name and a key.
 * Tapping an entry is handled by IconAdapter, which starts the activity tied to that key.
 */
package com.seldatec.lasertodial;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.ListView;

import app.model.UnitItem;
import app.ui.adapter.IconAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaterActivity extends AppCompatActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cater);

        // set data
        List<UnitItem> data = new ArrayList<>();
        // Each icon name feeds the drawable lookup "unit_<name>_img", and each key must match one
        // of the adapter's strings or the row does nothing.
        data.add(new UnitItem("Dials To Laser S-M", "icona", "Dialsm"));
        data.add(new UnitItem("Dials To Laser M-S", "iconb", "Dialms"));
        data.add(new UnitItem("Laser To Dials", "iconc", "Laser"));

        // get ListView instance
        ListView gv = findViewById(R.id.unit_grid_view);

        // set adapter
        IconAdapter adap = new IconAdapter(this, data);
        gv.setAdapter(adap);
    }
}
