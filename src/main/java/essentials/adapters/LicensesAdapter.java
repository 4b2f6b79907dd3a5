/*
 * Supplies list rows for a list of license records, each row showing a book name and expiration
 * date plus a delete button. The adapter keeps its own list and overrides the count and item
 * lookups to read from it. Clicking a row's button sends that record's license to the shared
 * LicensesActivity instance for deletion.
 */
package essentials.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import essentials.http.models.LicenseModel;

import java.util.ArrayList;

import draberex.smartbooks.LicensesActivity;
import draberex.smartbooks.R;

public class LicensesAdapter extends ArrayAdapter {
	private ArrayList<LicenseModel> licenses;
	private Context context;
	private int resource;
	
	/**
	 * The list is passed to neither the base class nor the superclass constructor, so getCount and
	 * getItem read only this field.
	 */
	public LicensesAdapter(Context context,int resource,ArrayList<LicenseModel> licenses){
		super(context,resource);
		this.licenses=licenses;
		this.context=context;
		this.resource=resource;
	}

	@Override
	public int getCount(){return licenses.size();}

	@Override
	public Object getItem(final int position){return licenses.get(position);}

	@Override
	public long getItemId(int position){return 0;}
	
	@Override
	public View getView(final int position,View view,ViewGroup parent){
		try{
			LayoutInflater inflater=LayoutInflater.from(getContext());
			// A recycled row is reused as is; a new one is inflated only when none is given.
			if(view==null) view=inflater.inflate(this.resource,parent,false);
			if(view==null) return view;
			
			TextView lblName=view.findViewById(R.id.lblName);
			TextView lblDescription=view.findViewById(R.id.lblDescription);
			View deleteButton=view.findViewById(R.id.btnDelete);
			
			final LicenseModel licenseModel=(LicenseModel)getItem(position);
			if(licenseModel==null) return view;
			lblName.setText(licenseModel.BookName);
			lblDescription.setText("Expiration date: "+licenseModel.ExpirationDate);
			// The listener captures this row's record, and each bind replaces the listener on a
			// reused view, so a click always deletes the record currently shown.
			deleteButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					LicensesActivity.Instance().DeleteLicense(licenseModel.License);
				}
			});
		}catch(Exception ex){
			// Any failure is only logged, and the possibly half-bound row is still returned.
			Log.e("AdapterErrors",ex.getMessage());
		}
		return view;
	}
}
