/*
 * Shows a ListView in the activity_hadouna layout, backed by an IconAdapter over three UnitItem
 * entries. Each entry is built from a label, an icon name and a third string, and the list is
 * filled once in onCreate.
 */
package com.seldatec.lasertodial;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.ListView;

import app.model.UnitItem;
import app.ui.adapter.IconAdapter;

import java.util.ArrayList;

public class HadounaActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hadouna);
        final ArrayList<UnitItem> units = new ArrayList<UnitItem>();
        units.add(new UnitItem("Dials To Laser S-M", "icona", "PDialsm"));
        units.add(new UnitItem("Dials To Laser M-S", "iconb", "PDialms"));
        units.add(new UnitItem("Laser To Dials", "iconc", "PLaser"));
        ((ListView)this.findViewById(R.id.unit_grid_view)).setAdapter(new IconAdapter(this, units));
    }
}
