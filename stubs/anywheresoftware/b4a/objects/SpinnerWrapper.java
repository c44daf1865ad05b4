// Stand-in for anywheresoftware.b4a.objects.SpinnerWrapper (B4A runtime): a Spinner of strings with the ItemClick(position, value) event.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends anywheresoftware.b4a.objects.ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public SpinnerWrapper() {
    }
    B4ASpinner build(Context c) {
        return new B4ASpinner(c);
    }
    void events(BA ba, String ev) {
        if (ev.length() > 0 && ba.subExists(ev + "_itemclick")) {
            getObject().ba = ba;
            getObject().event = ev + "_itemclick";
        }
    }
    public void Add(String Item) {
        B4ASpinner s = getObject();
        s.adapter.add(Item);
        if (s.getSelectedItemPosition() < 0)
            s.setSelection(0, false);
    }
    public void Clear() {
        getObject().reset();
    }
    public String GetItem(int Index) {
        return getObject().adapter.getItem(Index);
    }
    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }
    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 ? "" : GetItem(i);
    }
    public int getSize() {
        return getObject().adapter.getCount();
    }
    public int IndexOf(String value) {
        return getObject().adapter.getPosition(value);
    }
    public void setDropdownTextColor(int Color) {
        getObject().dropdownColor = Color;
        getObject().adapter.notifyDataSetChanged();
    }
    public void setSelectedIndex(int value) {
        getObject().known = value;
        getObject().setSelection(value, false);
    }
    public void setTextColor(int Color) {
        getObject().textColor = Color;
        getObject().adapter.notifyDataSetChanged();
    }
    public void setTextSize(float TextSize) {
        getObject().textSize = TextSize;
        getObject().adapter.notifyDataSetChanged();
    }

    /** ItemClick is raised when the user picks an item (also the selected one), not when the code selects it. */
    public static class B4ASpinner extends android.widget.Spinner {
        ArrayAdapter<String> adapter;
        BA ba;
        String event;
        int known, textColor, dropdownColor;
        float textSize;
        public B4ASpinner(Context context) {
            super(context, MODE_DROPDOWN);
            reset();
            setOnItemSelectedListener(new OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position != known) {
                        known = position;
                        raise(position);
                    }
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        void reset() {
            known = 0;
            adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, new java.util.ArrayList<String>()) {
                public View getView(int position, View convertView, ViewGroup parent) {
                    return style(super.getView(position, convertView, parent), textColor);
                }
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return style(super.getDropDownView(position, convertView, parent), dropdownColor);
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }
        private View style(View v, int color) {
            if (color != 0)
                ((TextView) v).setTextColor(color);
            if (textSize > 0)
                ((TextView) v).setTextSize(textSize);
            return v;
        }
        private void raise(int position) {
            if (ba != null)
                ba.raiseEvent(this, event, position, adapter.getItem(position));
        }
        public void setSelection(int position) {
            boolean same = position == getSelectedItemPosition();
            super.setSelection(position);
            if (same)
                raise(position);
        }
    }
}
