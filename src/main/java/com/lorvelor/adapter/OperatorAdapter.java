/*
 * Supplies operator choices to a list or spinner, each row showing an operator's name and image.
 * getView inflates adapter_operators only when no recycled view is given and parks an
 * OperatorViewHolder in the view's tag, so recycled rows skip the lookups; the drop-down list
 * reuses getView so both look the same.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvelor.R;
import com.lorvelor.beans.Operators;

import java.util.List;

public class OperatorAdapter extends ArrayAdapter<Operators> {

    private final Context context;
    private final LayoutInflater inflater;
    private final int resourceId;
    private final List<Operators> operators;

    public OperatorAdapter(Context context, int resourceId, int textViewResourceId, List operators) {
        // The base ArrayAdapter keeps the list and getItem reads from it; the fields below keep
        // the same list reference and context for this class.
        super(context, textViewResourceId, operators);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.resourceId = resourceId;
        this.operators = operators;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Operators operator = getItem(position);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        OperatorViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_operators, null);
            holder = new OperatorViewHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.tv_operatorname);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_operator);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder placed in its tag when it was first
            // inflated.
            holder = (OperatorViewHolder) convertView.getTag();
        }
        holder.name.setText(operator.getOperator_name());
        holder.icon.setImageDrawable(operator.getImage());

        return convertView;
    }

}
