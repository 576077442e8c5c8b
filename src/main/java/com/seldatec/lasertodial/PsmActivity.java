/*
 * Runs the same backward calculation as PmsActivity, but on its own layout. A click checks that
 * eight fields are filled and parses them, rejecting a zero phi. It derives vam, vrm, ham and hrm
 * from phi and the six r and f entries, then recomputes rc and, from it, rb and rd. All ten
 * results are written through one shared DecimalFormat, and nothing outside the click handler
 * reads the Double fields.
 */
package com.seldatec.lasertodial;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class PsmActivity extends AppCompatActivity {

    /**
     * The *InValue fields take the parsed entries and the unsuffixed fields the displayed results.
     * They stay null until a valid click.
     */
    public Double phiValue, cValue, rcValue, vamValue, vrmValue, hamValue, hrmValue, rbValue, rdValue, fbValue, fcValue, fdValue, rbInValue, rcInValue, rdInValue, fbInValue, fcInValue, fdInValue;

    /**
     * This formatter rounds half-even to at most three decimals and drops trailing zeros.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("###.###");

    //EditTexts
    public EditText phiInput, cInput, rbInput, rcInput, rdInput, fbInput, fcInput, fdInput;

    //TextViews
    public TextView rbView, rcView, rdView, fbView, fcView, fdView, vamView, vrmView, hamView, hrmView;

    public Button calculateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede every findViewById call below, or the lookups return null.
        setContentView(R.layout.activity_psm);

        phiInput = (EditText) findViewById(R.id.et_phi);
        cInput = (EditText) findViewById(R.id.et_c);
        rbInput = (EditText) findViewById(R.id.et_rb);
        rcInput = (EditText) findViewById(R.id.et_rc);
        rdInput = (EditText) findViewById(R.id.et_rd);
        fbInput = (EditText) findViewById(R.id.et_fb);
        fcInput = (EditText) findViewById(R.id.et_fc);
        fdInput = (EditText) findViewById(R.id.et_fd);
        rbView = (TextView) findViewById(R.id.tv_rb);
        rcView = (TextView) findViewById(R.id.tv_rc);
        rdView = (TextView) findViewById(R.id.tv_rd);
        fbView = (TextView) findViewById(R.id.tv_fb);
        fcView = (TextView) findViewById(R.id.tv_fc);
        fdView = (TextView) findViewById(R.id.tv_fd);
        // These four TextViews receive derived values and are never read as input.
        vamView = (TextView) findViewById(R.id.vam);
        vrmView = (TextView) findViewById(R.id.vrm);
        hamView = (TextView) findViewById(R.id.ham);
        hrmView = (TextView) findViewById(R.id.hrm);

        calculateButton = (Button) findViewById(R.id.calculate);

        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Blank text fails for any of the eight fields, but the "0" test covers only phi
                // and c. The r and f entries may be zero or negative.
                if (phiInput.getText().toString().equals("0") || cInput.getText().toString().equals("0") || phiInput.getText().toString().equals("") || cInput.getText().toString().equals("") ||
                        rbInput.getText().toString().equals("") || rcInput.getText().toString().equals("") || rdInput.getText().toString().equals("") || fbInput.getText().toString().equals("") || fcInput.getText().toString().equals("") || fdInput.getText().toString().equals("")) {
                    Toast.makeText(PsmActivity.this, "Please fill out valid data for each input", Toast.LENGTH_SHORT).show();
                } else {

                    try {
                        phiValue = Double.valueOf(phiInput.getText().toString());
                        cValue = Double.valueOf(cInput.getText().toString());
                        rbInValue = Double.valueOf(rbInput.getText().toString());
                        rcInValue = Double.valueOf(rcInput.getText().toString());
                        rdInValue = Double.valueOf(rdInput.getText().toString());
                        fbInValue = Double.valueOf(fbInput.getText().toString());
                        fcInValue = Double.valueOf(fcInput.getText().toString());
                        fdInValue = Double.valueOf(fdInput.getText().toString());
                        // phi is the divisor for vam, ham and rc. A zero written as "0.0" slips
                        // past the text check and is caught here.
                        if (phiValue == 0) {
                            throw new NumberFormatException("phi is 0");
                        }
                    } catch (NumberFormatException e) {
                        // "-" or "." alone, or phi as a zero such as "0.0", gets past the text
                        // check above.
                        Toast.makeText(PsmActivity.this, "Please fill out valid data for each input", Toast.LENGTH_SHORT).show();
                        // Nothing is displayed on failure, so the views keep their earlier
                        // results.
                        return;
                    }

                    // Worked example: phi=10 and fc=2 give vam = 2*100/10 = 20, and rc=8 gives vrm
                    // = 4.
                    vamValue = (fcInValue * 100) / phiValue;
                    vrmValue = rcInValue / 2;
                    // With fb=1 and fd=3, ham = (2*100)/10 = 20. With rb=1 and rd=5, hrm = (5 -
                    // 1)/2 = 2.
                    hamValue = ((fdInValue - fbInValue) * 100) / phiValue;
                    hrmValue = (rdInValue - rbInValue) / 2;

                    // c is first used here, together with the vrm just derived. With c=5:
                    // 2*((2*2*5)/10 - 4) = 2*(2 - 4) = -4.
                    rcValue = 2 * ((2 * fcInValue * cValue) / phiValue - vrmValue);

                    // rc/2 = -2 shifted by hrm=2 gives rb = -4 and rd = 0.
                    rbValue = (rcValue / 2) - hrmValue;
                    rdValue = (rcValue / 2) + hrmValue;
                    // The f outputs are the f inputs copied back unchanged.
                    fbValue = fbInValue;
                    fcValue = fcInValue;
                    fdValue = fdInValue;

                    // Derived values are written before the recomputed ones, each to the view
                    // whose ID it was paired with in onCreate.
                    vamView.setText(decimalFormat.format(vamValue));
                    vrmView.setText(decimalFormat.format(vrmValue));
                    hamView.setText(decimalFormat.format(hamValue));
                    hrmView.setText(decimalFormat.format(hrmValue));

                    rbView.setText(decimalFormat.format(rbValue));
                    rcView.setText(decimalFormat.format(rcValue));
                    rdView.setText(decimalFormat.format(rdValue));
                    fbView.setText(decimalFormat.format(fbValue));
                    fcView.setText(decimalFormat.format(fcValue));
                    fdView.setText(decimalFormat.format(fdValue));

                }
            }
        });

    }
}
