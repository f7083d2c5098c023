/*
 * Supplies a RecyclerView with tiles, each inflated from the model layout, and shows only the
 * Model's image resource as the background of its gas_menu_icon view. The Model's URL is not read
 * here. The list reference passed in is stored as is, so bindings and the item count read that
 * same list.
 */
package online.brasavik.indiangasbooking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import online.brasavik.indiangasbooking.Bean.Model;

public class GasAdapter extends RecyclerView.Adapter<GasAdapter.MyViewHolder> {
    ArrayList<Model> arrayList;
    Context context;

    public GasAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public GasAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing attachToRoot as false lets the RecyclerView add the view itself, while the
        // parent still supplies its layout params.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.model,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(GasAdapter.MyViewHolder myViewHolder, final int i) {
        // Position i indexes the list directly, so it stays below getItemCount.
        Model model=arrayList.get(i);
        myViewHolder.button.setBackgroundResource(model.getImage());

    }

    public class MyViewHolder extends  RecyclerView.ViewHolder{
         ImageView button;


        public MyViewHolder(View v) {
            super(v);
            button= v.findViewById(R.id.gas_menu_icon);


        }
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
