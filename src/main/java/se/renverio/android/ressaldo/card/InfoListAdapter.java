package se.renverio.android.ressaldo.card;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import se.renverio.android.ressaldo.R;
import se.renverio.android.ressaldo.card.EventsFragment.InfoElement;

public class InfoListAdapter extends BaseAdapter
{

	private List<InfoElement>	elements	= new ArrayList<InfoElement>();
	private LayoutInflater		inflater;
	private Resources			res;
	private float				textSize;

	public InfoListAdapter(Context ctx, List<InfoElement> elements)
	{
		this.elements = elements;
		inflater = LayoutInflater.from(ctx);
		res = ctx.getResources();
	}

	public static InfoListAdapter fromPairs(Context ctx, List<Pair<String, String>> pairs)
	{
		List<InfoElement> elements = new ArrayList<InfoElement>();
		for (Pair<String, String> p : pairs)
		{
			elements.add(new InfoElement(p.first, p.second));
		}

		return new InfoListAdapter(ctx, elements);
	}

	/**
	 * Sets the list's height from its rows so it can sit unscrolled inside another view. With
	 * measureRows, the height is row count times the first row's measured height; otherwise, or
	 * with no rows to measure, the rows get a fixed 250 pixels. Dividers are added on top, so 4 rows of 40 px with 1 px
	 * dividers give 163.
	 */
	public static void fitListHeight(ListView lv, boolean measureRows)
	{
		ListAdapter listAdapter = lv.getAdapter();
		// Without an adapter the height is left unchanged.
		if (listAdapter == null)
			return;

		int totalHeight = 250;
		if (measureRows && listAdapter.getCount() > 0)
		{
			View listItem = listAdapter.getView(0, null, lv);
			listItem.measure(0, 0);
			totalHeight = listAdapter.getCount() * listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = lv.getLayoutParams();
		params.height = totalHeight + lv.getDividerHeight() * (listAdapter.getCount() - 1);
		lv.setLayoutParams(params);
		lv.requestLayout();
	}

	public void setTextSize(float ts)
	{
		this.textSize = ts;
	}

	@Override
	public int getCount()
	{
		return elements.size();
	}

	@Override
	public Object getItem(int position)
	{
		return elements.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		InfoElement ie = (InfoElement) getItem(position);

		if (convertView == null)
			convertView = inflater.inflate(R.layout.info_element, null);

		TextView k = (TextView) convertView.findViewById(R.id.infoElementKey);
		TextView v = (TextView) convertView.findViewById(R.id.infoElementValue);
		k.setText(ie.getKey());
		v.setText(ie.getValue());

		// A size of 0 or less keeps the layout's size. Only the value text is resized, not the
		// key.
		if (this.textSize > 0.0f)
			v.setTextSize(this.textSize);

		// Colors are resource ids, and -1 (the default) or 0 means no background, also on a
		// recycled row that had one.
		if (ie.getColor() > 0)
			convertView.setBackgroundColor(res.getColor(ie.getColor()));
		else
			convertView.setBackground(null);

		return convertView;
	}

}
