// Stand-in for FirebaseUI's FirebaseRecyclerAdapter in its old API (1.x/2.x, built on the support
// library and on firebase-database, neither usable here): an androidx RecyclerView.Adapter over the
// records of a Query, each mapped onto the model class by its setters, as Firebase maps them.
package com.firebase.ui.database;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.Query;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final int mModelLayout;
    private final Class<VH> mViewHolderClass;
    private final List<T> mModels = new ArrayList<>();

    public FirebaseRecyclerAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass, Query ref) {
        mModelLayout = modelLayout;
        mViewHolderClass = viewHolderClass;
        try {
            // Records are read once, when this stub adapter is built, whereas FirebaseUI's adapter
            // listens to the query and updates its rows as the data change.
            for (JSONObject record : ref.getChildren()) {
                T model = modelClass.getConstructor().newInstance();
                for (Method setter : modelClass.getMethods()) {
                    String name = setter.getName();
                    if (name.startsWith("set") && name.length() > 3 && setter.getParameterTypes().length == 1) {
                        String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                        if (record.has(key)) {
                            Object value = record.get(key);
                            // Only setters are used here, and non-string values pass as JSON gives
                            // them, whereas Firebase also maps public fields and converts values
                            // to the declared type.
                            setter.invoke(model, setter.getParameterTypes()[0] == String.class ? String.valueOf(value) : value);
                        }
                    }
                }
                mModels.add(model);
            }
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("cannot map a record onto " + modelClass.getName(), e);
        }
    }

    /** Stops listening to the query. The stand-in reads the file once and holds no listener. */
    public void cleanup() {
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mModelLayout, parent, false);
        try {
            return mViewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + mViewHolderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        populateViewHolder(viewHolder, mModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }
}
