/*
 * Backs a list of theme strings with one selected row, shown by the selected state of that row's
 * icon. setSelectedIndex moves the selection and refreshes the list; row 0 is selected until it is
 * called.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class ThemeAdapter extends BaseAdapter
{
	@Override
	public void notifyDataSetChanged()
	{
 
		super.notifyDataSetChanged();
	}
	private LayoutInflater inflater;
	Context context;
	String[] items;
	int  selectedIndex = 0 ;
	class ThemeViewHolder{
	 
		View line;
		ImageView icon;
		TextView content;
	}
	public ThemeAdapter(Context context,String[] items){
	 
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount()
	{
 
		return items.length;
	}
	@Override
	public Object getItem(int position)
	{
 
		return items[position];
	}
	@Override
	public long getItemId(int position)
	{
 
		return position;
	}
	@Override
	public View getView(int pos, View convertView, ViewGroup parent)
	{
		// Rows are reused through convertView. The holder is stored in the view's tag, so
		// findViewById runs only when a row is first inflated.
		ThemeViewHolder holder;
		View v;
		if(convertView == null ){
			holder= new ThemeViewHolder();
			v = inflater.inflate(R.layout.meeting_theme_item_layout, null);
			holder.content = (TextView) v.findViewById(R.id.tv_content);
			holder.icon = (ImageView) v.findViewById(R.id.img);
		 
			holder.line =v.findViewById(R.id.line);
			v.setTag(holder);
		}else{
			v = convertView;
			holder = (ThemeViewHolder) convertView.getTag();
		}
		// Every bind resets the icon state, so a reused row that was selected before is cleared.
		holder.icon.setSelected(pos == selectedIndex);
		holder.content.setText(items[pos]);
		// The line is hidden only when the selected
		// row is also the last row, and it still keeps its space in the layout.
		int visible = pos==selectedIndex&&pos==items.length-1?View.INVISIBLE:View.VISIBLE;
		holder.line.setVisibility(visible);
		return v;
	}
	/**
	 * 选中item
	 */
	public void setSelectedIndex(int pos){
		this.selectedIndex = pos;
		notifyDataSetChanged();
	}
}
