/*
 * Binds each DashboardModel to a group row that shows its title and a grid with one tile per
 * entry, each with the entry's icon and name. A tile tap casts the adapter's context to
 * MainActivity and calls openFragment with the entry's Fragment and name. The adapter therefore
 * must be built with a MainActivity as its context. Each tap on the same tile passes the same
 * Fragment instance that the entry holds.
 */
package com.sylania.common.dashboard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylania.MainActivity;
import com.sylania.R;
import com.sylania.common.dashboard.model.DashboardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard menu: a group for each model, its entries as tiles; a tap on a tile opens that
 * entry's screen in MainActivity.
 */
public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.GroupHolder> {

  private final Context context;
  private final List<DashboardModel> items = new ArrayList<>();

  public DashboardAdapter(Context context) {
    this.context = context;
  }

  /**
   * Appends to the groups already held and redraws every row.
   */
  public void addItems(List<DashboardModel> models) {
    items.addAll(models);
    notifyDataSetChanged();
  }

  @Override
  public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_dashboard_group, parent, false));
  }

  @Override
  public void onBindViewHolder(GroupHolder holder, int position) {
    DashboardModel model = items.get(position);
    holder.txtTitle.setText(model.getTitle());
    // Rows are recycled, so the tiles of whatever group this row showed before are removed before
    // this group's tiles are added.
    holder.gridTiles.removeAllViews();
    // sub is final so each tile's listener keeps its own entry rather than the last one in the
    // loop.
    for (final DashboardModel.DashboardSubModel sub : model.getSubList()) {
      // Inflated against the grid for its layout params but not attached, because addView below
      // attaches it.
      View tile = LayoutInflater.from(context).inflate(R.layout.item_dashboard_tile, holder.gridTiles, false);
      ((ImageView) tile.findViewById(R.id.img_icon)).setImageResource(sub.getIcon());
      ((TextView) tile.findViewById(R.id.txt_name)).setText(sub.getName());
      tile.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ((MainActivity) context).openFragment(sub.getFragment(), sub.getName());
        }
      });
      holder.gridTiles.addView(tile);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class GroupHolder extends RecyclerView.ViewHolder {
    final TextView txtTitle;
    final GridLayout gridTiles;

    GroupHolder(View itemView) {
      super(itemView);
      txtTitle = itemView.findViewById(R.id.txt_title);
      gridTiles = itemView.findViewById(R.id.grid_tiles);
    }
  }
}
