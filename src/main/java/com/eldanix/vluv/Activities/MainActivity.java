/*
 * Shows a fixed list of profile entries, built in code, in a vertical RecyclerView, and asks for
 * confirmation before Back leaves the screen. onCreate sets the layout first, then FillGirlsList
 * builds the list and calls FillRecyclerView itself, so the view lookup happens only once the
 * layout exists. The list sits in a static field that every onCreate replaces. onBackPressed
 * inflates an exit dialog: its Yes button runs the default back behaviour, and its No button
 * dismisses the dialog kept in alertDialog.
 */
package com.eldanix.vluv.Activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.vluv.Adapters.GirlsAdapter;
import com.eldanix.vluv.ModelClass.GirlModelClass;
import com.eldanix.vluv.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it outlives a single instance, but each onCreate replaces it with a new list.
     */
    private static List<GirlModelClass> girlsList;
    /**
     * Assigned in onBackPressed by show(); the No listener reads it at click time, after the
     * assignment.
     */
    private AlertDialog alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because the chain ends in findViewById for the
        // RecyclerView.
        FillGirlsList();
    }

    private void FillGirlsList() {
        // A new list on every call, so re-creating the activity never appends a second copy of the
        // entries to the static field.
        girlsList=new ArrayList<>();
        girlsList.add(new GirlModelClass(R.drawable._1,"+910000000001","DEMO USER A","GURGAON"));
        girlsList.add(new GirlModelClass(R.drawable._2,"+910000000002","DEMO USER B ","MUMBAI"));
        girlsList.add(new GirlModelClass(R.drawable._3,"+910000000003","DEMO USER C","NEW DELHI"));
        girlsList.add(new GirlModelClass(R.drawable._4,"+910000000004","DEMO USER D ","JAIPUR"));
        girlsList.add(new GirlModelClass(R.drawable._5,"+910000000005","DEMO USER E","HISAR"));
        girlsList.add(new GirlModelClass(R.drawable._6,"+910000000006","DEMO USER F","UDAIPUR"));
        girlsList.add(new GirlModelClass(R.drawable._7,"+910000000007","DEMO USER G","HARYANA"));
        girlsList.add(new GirlModelClass(R.drawable._8,"+910000000008","DEMO USER H","BIHAR"));
        girlsList.add(new GirlModelClass(R.drawable._9,"+910000000009","DEMO USER I","GORAKHPUR"));
        girlsList.add(new GirlModelClass(R.drawable._10,"+910000000010","DEMO USER J","KHUSHI NAGAR"));
        girlsList.add(new GirlModelClass(R.drawable._11,"+910000000011","DEMO USER K","UTTAR PRADESH"));
        girlsList.add(new GirlModelClass(R.drawable._12,"+910000000012","DEMO USER L ","CHANDIGARH"));
        girlsList.add(new GirlModelClass(R.drawable._13,"+910000000013","DEMO USER M","RAJASTHAN"));
        girlsList.add(new GirlModelClass(R.drawable._14,"+910000000014","DEMO USER N","HISAR"));
        girlsList.add(new GirlModelClass(R.drawable._15,"+910000000015","DEMO USER O","GORAKHPUR"));
        girlsList.add(new GirlModelClass(R.drawable._16,"+910000000016","DEMO USER P","AJMER"));
        girlsList.add(new GirlModelClass(R.drawable._17,"+910000000017","DEMO USER Q","PATNA"));
        girlsList.add(new GirlModelClass(R.drawable._18,"+910000000018","DEMO USER R","GUJRAT"));
        girlsList.add(new GirlModelClass(R.drawable._19,"+910000000019","DEMO USER S","KANPUR"));
        girlsList.add(new GirlModelClass(R.drawable._20,"+910000000020","DEMO USER T","MUMBAI"));
        girlsList.add(new GirlModelClass(R.drawable._21,"+910000000021","DEMO USER U","TAMILNADU"));

        // Called only after the last add, so the adapter is built over the complete list.
        FillRecyclerView();
    }

    private void FillRecyclerView() {
        RecyclerView recyclerView=findViewById(R.id.GirlsRecyclerView);
        // LinearLayoutManager with only a context lays items out vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GirlsAdapter(girlsList));
    }


    @Override
    public void onBackPressed() {
        // LAYOUT_INFLATER_SERVICE is a static Context constant, reached here through an instance
        // expression.
        LayoutInflater inflater = (LayoutInflater) getSystemService(getBaseContext().LAYOUT_INFLATER_SERVICE);
        // No parent is passed, so the dialog's own view becomes the root of the layout.
        View alertDialogView = inflater.inflate(R.layout.layout_exit_app,null,false);
        Button yesButton = alertDialogView.findViewById(R.id.YesButton);
        Button noButton = alertDialogView.findViewById(R.id.NoButton);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified super runs the activity's default Back handling from inside the
                // anonymous listener, so this override does not run again.
                MainActivity.super.onBackPressed();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MainActivity.this).setView(alertDialogView);
        // show() builds and displays the dialog in one step and returns it, so alertDialog is set
        // before any button can be tapped.
        alertDialog = alertBuilder.show();
        // Clears the window's default frame so only the layout's own background is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
