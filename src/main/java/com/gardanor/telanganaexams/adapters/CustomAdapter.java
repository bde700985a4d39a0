/*
 * Feeds a fixed grid of twelve tiles to an AdapterView. Each tile shows a label, an icon and a
 * background colour taken from three parallel arrays at the same position. The tile count comes
 * from the colour array, so positions run from 0 to 11 and each array is read at that index.
 * getItem and getItemId return fixed values rather than anything per tile.
 */
package com.gardanor.telanganaexams.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardanor.telanganaexams.R;

public class CustomAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Color.parseColor reads six hex digits as an opaque colour and eight digits as alpha followed
     * by red, green and blue, so entries of both lengths are accepted.
     */
    public String[] gridColor = {"#FF8C00","#708090","#32CD32","#9932CC","#FF2566BA","#E9967A","#D2691E","#BDB76B","#F2F70B0B","#F20CBBF5","#FF00FF","#DAA520"};
    int[] imageId = {R.drawable.latestupdates,R.drawable.currentaffairs,R.drawable.generalknowledge,R.drawable.expertsviews,R.drawable.studymaterial,R.drawable.modelpaper,R.drawable.prepplans,R.drawable.acdmcexmguid,R.drawable.compexmguid,R.drawable.education,R.drawable.jobs,R.drawable.selfemployment,R.drawable.save,R.drawable.generalknowledge};
    String[] web = {"Latest","Current Affairs","G.K.","Daily Practice Test","TSPSC Study Material",
            "Model Test Papers","Exam Preparation Plan","Academic Exam Guidance","Competitive Exam Guidance",
    "Education & Studies","Jobs & Careers","Self Employment"};

    public CustomAdapter(Context c){
        mContext = c;
    }


    @Override
    public int getCount() {
        // Returns 12, which bounds every index used in getView.
        return gridColor.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh cell is inflated only when none is handed back for reuse; label, icon and colour
        // are set for this position either way.
        if (convertView == null){
            grid = inflater.inflate(R.layout.program_list, null);

        }else {
            grid = convertView;
        }
        TextView textView = (TextView) grid.findViewById(R.id.grid_text);
        ImageView imageView = (ImageView)grid.findViewById(R.id.grid_image);
        textView.setText(web[position]);
        imageView.setImageResource(imageId[position]);
        // The colour is set on the whole tile view, so a reused cell takes the new position's
        // colour.
        grid.setBackgroundColor(Color.parseColor(gridColor[position]));
        return grid;
    }
}
