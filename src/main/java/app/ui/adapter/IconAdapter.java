/*
 * Feeds a ListView with one row per UnitItem and sends each tap to a screen. getView inflates the
 * row layout, puts the item's title in the text view, looks up a drawable named from the item's
 * icon name and attaches a click listener. The listener compares the item's key against six fixed
 * strings and starts the matching activity, so the key, not the title, decides where a row leads.
 * The list passed in is kept and read on every count and row request.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.UnitItem;

import com.seldatec.lasertodial.DlaserActivity;
import com.seldatec.lasertodial.DmsActivity;
import com.seldatec.lasertodial.DsmActivity;
import com.seldatec.lasertodial.PlaserActivity;
import com.seldatec.lasertodial.PmsActivity;
import com.seldatec.lasertodial.PsmActivity;
import com.seldatec.lasertodial.R;

import java.util.List;

public class IconAdapter extends BaseAdapter {

    public Context context;
    public List<UnitItem> units;
    public LayoutInflater inflater;

    /**
     * The inflater is taken from the given context once and reused for every row.
     */
    public IconAdapter(Context context, List<UnitItem> items) {
        this.context = context;
        this.units = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public Object getItem(int pos) {
        return units.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        View v = inflater.inflate(R.layout.adapter_icons, null);
        final UnitItem item = units.get(pos);
        String iconName = item.iconName;
        String title = item.title;
        final String key = item.key;
        // set text
        TextView text = v.findViewById(R.id.unit_name);
        text.setText(title);

        // set icon
        ImageView img = v.findViewById(R.id.unit_image);
        // The drawable name is built as "unit_" + iconName + "_img", so an icon name of "icona"
        // resolves the resource unit_icona_img in this app's package.
        int imgResId = context.getResources().getIdentifier("unit_" + iconName + "_img",
                "drawable", context.getPackageName());
        img.setImageResource(imgResId);

        // onclick

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // The keys are tested with separate ifs rather than else-if, but the six
                    // strings differ, so at most one activity starts. A key that matches none of
                    // them makes the tap do nothing. For example, "Dialsm" opens DsmActivity and
                    // "Laser" opens DlaserActivity.
                    if(key.equals("Dialsm"))
                    {
                        Intent intent = new Intent(v.getContext(),DsmActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if(key.equals("Dialms"))
                    {
                        Intent intent1 = new Intent(v.getContext(),DmsActivity.class);
                        v.getContext().startActivity(intent1);
                    }
                    if(key.equals("Laser"))
                    {
                        Intent intent2 = new Intent(v.getContext(),DlaserActivity.class);
                        v.getContext().startActivity(intent2);
                    }
                    if(key.equals("PDialsm"))
                    {
                        Intent intent3 = new Intent(v.getContext(),PsmActivity.class);
                        v.getContext().startActivity(intent3);
                    }
                    if(key.equals("PDialms"))
                    {
                        Intent intent4 = new Intent(v.getContext(),PmsActivity.class);
                        v.getContext().startActivity(intent4);
                    }
                    if(key.equals("PLaser"))
                    {
                        Intent intent5 = new Intent(v.getContext(),PlaserActivity.class);
                        v.getContext().startActivity(intent5);
                    }
                }
            }
        });

        return v;
    }
}
