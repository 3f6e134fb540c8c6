/*
 * Shows tutors in an AdapterView, one tutor_item row per TeacherBean.Teacher. getView reuses a
 * passed-in row and its cached ViewHolder when one is given, then fills the picture, name and
 * profession, and picks a status icon from online_state. A null list counts as empty.
 * updateTutorData swaps the list and asks the attached view to redraw.
 */
package com.lorvevel.heyni.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.GlideUtil;

import java.util.List;

class AvatarAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, which getCount, getItem and getView each check. It is held by reference, so
     * changes made to it elsewhere appear on the next redraw.
     */
    private List<TeacherBean.Teacher> tutorList;
    private LayoutInflater inflater;

    public AvatarAdapter(Context context, List<TeacherBean.Teacher> tutorList) {
        this.context = context;
        this.tutorList = tutorList;
        inflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if(tutorList == null)return 0;
        return tutorList.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns the Integer 0 rather than a tutor, so a cast to Teacher
        // would fail.
        if (tutorList == null) return 0;
        return tutorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if(convertView == null){
            // Inflated with a null parent, so layout_ attributes on the row's root element are not
            // applied.
            convertView = inflater.inflate(R.layout.tutor_item,null);
            holder = new ViewHolder();

            holder.displayImg = convertView.findViewById(R.id.display_picture);
            holder.name =  convertView.findViewById(R.id.tutor_name);
            holder.occupation =  convertView.findViewById(R.id.tutor_occupation);
            holder.onlineStatus = convertView.findViewById(R.id.online_state_indicator);

            // The holder rides in the row's tag, which lets the else branch skip the findViewById
            // lookups when a row is recycled.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        //Set data
        if (tutorList != null) {
            TeacherBean.Teacher tutor = tutorList.get(position);

            // A null entry leaves a recycled row showing the previous tutor's data.
            if (tutor != null) {

                GlideUtil.getInstance().loadCornerImage(context, holder.displayImg, tutor.logo, 2);
                holder.name.setText(tutor.name);
                holder.occupation.setText(tutor.profession);
                // 5, 3 and 2 set their own icon; 0 and any other state show the offline icon, so a
                // recycled row never keeps the previous tutor's.
                switch (tutor.online_state){
                    case 5:
                        holder.onlineStatus.setImageResource(R.drawable.state_online_light_green);
                        break;
                    case 3:
                        holder.onlineStatus.setImageResource(R.drawable.state_busy_red);
                        break;
                    case 2:
                        holder.onlineStatus.setImageResource(R.drawable.state_busy_red);
                        break;
                    case 0:
                    default:
                        holder.onlineStatus.setImageResource(R.drawable.state_offline_gray);
                        break;
                }
                // Set on every bound row, so the indicator appears even if the layout starts it
                // hidden.
                holder.onlineStatus.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public void updateTutorData(List<TeacherBean.Teacher> tutorList) {
        // Held by reference; passing null makes the adapter report zero rows.
        this.tutorList = tutorList;
        notifyDataSetChanged();
    }

    /**
     * Caches a row's four child views so they are looked up only when the row is first inflated.
     */
    static class ViewHolder{
        ImageView displayImg;
        TextView name;
        TextView occupation;
        ImageView onlineStatus;
    }
}
