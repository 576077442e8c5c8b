/*
 * Turns six typed readings (phi, c, vam, vrm, ham, hrm) into two sets of six values when the
 * calculate button is pressed. The click handler is the only path through the class. It checks the
 * text fields and parses them into the Double fields. It then derives rb, rc, rd, fb, fc and fd
 * straight from the readings, and derives the A set, whose r values also depend on fc and c.
 * Finally it writes all twelve formatted values to their TextViews, which keep the last shown
 * result when a click is rejected.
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

public class PlaserActivity extends AppCompatActivity {

    /**
     * These boxed fields hold the last calculation and stay null until the first valid click. A
     * click whose parsing fails midway still leaves the values it had already assigned.
     */
    public Double phiValue, cValue, rbAValue, rcAValue, rdAValue, fbAValue, fcAValue, fdAValue, vamValue, vrmValue, hamValue, hrmValue, rbValue, rcValue, rdValue, fbValue, fcValue, fdValue;

    /**
     * Shared by all twelve outputs: it gives at most three decimal places, drops trailing zeros
     * and rounds half-even, which is DecimalFormat's default.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("###.###");

    //EditTexts
    public EditText phiInput, cInput, vrmInput, vamInput, hrmInput, hamInput;

    //TextViews
    public TextView rbView, rcView, rdView, fbView, fcView, fdView, rbAView, rcAView, rdAView, fbAView, fcAView, fdAView;

    public Button calculateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the findViewById calls below, or every lookup returns null.
        setContentView(R.layout.activity_plaser);

        phiInput = (EditText) findViewById(R.id.et_phi);
        cInput = (EditText) findViewById(R.id.et_c);
        vrmInput = (EditText) findViewById(R.id.vrm);
        vamInput = (EditText) findViewById(R.id.vam);
        hrmInput = (EditText) findViewById(R.id.hrm);
        hamInput = (EditText) findViewById(R.id.ham);
        rbView = (TextView) findViewById(R.id.tv_rb);
        rcView = (TextView) findViewById(R.id.tv_rc);
        rdView = (TextView) findViewById(R.id.tv_rd);
        fbView = (TextView) findViewById(R.id.tv_fb);
        fcView = (TextView) findViewById(R.id.tv_fc);
        fdView = (TextView) findViewById(R.id.tv_fd);
        rbAView = (TextView) findViewById(R.id.tv_rb_a);
        rcAView = (TextView) findViewById(R.id.tv_rc_a);
        rdAView = (TextView) findViewById(R.id.tv_rd_a);
        fbAView = (TextView) findViewById(R.id.tv_fb_a);
        fcAView = (TextView) findViewById(R.id.tv_fc_a);
        fdAView = (TextView) findViewById(R.id.tv_fd_a);

        calculateButton = (Button)findViewById(R.id.calculate);

        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Empty text is rejected for all six fields, but only phi and c are tested for a
                // literal "0". Zeros written as "0.0" or "00" reach the parsing below.
                if(phiInput.getText().toString().equals("0") || cInput.getText().toString().equals("0") || phiInput.getText().toString().equals("") || cInput.getText().toString().equals("") || vamInput.getText().toString().equals("") || vrmInput.getText().toString().equals("") || hamInput.getText().toString().equals("") || hrmInput.getText().toString().equals("")){
                    Toast.makeText(PlaserActivity.this, "Please fill out valid data for each input", Toast.LENGTH_SHORT).show();
                }else{

                    try {
                        phiValue = Double.valueOf(phiInput.getText().toString());
                        cValue = Double.valueOf(cInput.getText().toString());
                        vamValue = Double.valueOf(vamInput.getText().toString());
                        vrmValue = Double.valueOf(vrmInput.getText().toString());
                        hamValue = Double.valueOf(hamInput.getText().toString());
                        hrmValue = Double.valueOf(hrmInput.getText().toString());
                        // phi is a divisor further down, so a zero phi is thrown into the same
                        // catch and shares its toast-and-return path.
                        if (phiValue == 0) {
                            throw new NumberFormatException("phi is 0");
                        }
                    } catch (NumberFormatException e) {
                        // "-" or "." alone, or phi as a zero such as "0.0", gets past the text
                        // check above.
                        Toast.makeText(PlaserActivity.this, "Please fill out valid data for each input", Toast.LENGTH_SHORT).show();
                        // Returning here leaves every TextView showing the previous result.
                        return;
                    }

                    // Worked example for the steps below: with vrm=3, hrm=1, vam=10, phi=5, ham=2
                    // and c=4, this gives rb=2, rc=6 and rd=4.
                    rbValue = vrmValue - hrmValue;
                    rcValue = 2 * vrmValue;
                    rdValue = vrmValue + hrmValue;
                    // fc = 10*5/100 = 0.5. fb and fd sit on either side of fc/2 by phi*ham/100, so
                    // here 0.25 minus and plus 0.1 gives 0.15 and 0.35.
                    fcValue = (vamValue * phiValue) / 100;
                    fbValue = (fcValue / 2) - ((phiValue * hamValue) / 100);
                    fdValue = (fcValue / 2) + ((phiValue * hamValue) / 100);

                    // This is the only place c is used, and phi is known to be nonzero here. In
                    // the example, 2*((2*0.5*4)/5 - 3) = 2*(0.8 - 3) = -4.4, so results can be
                    // negative.
                    rcAValue = 2 * ((2 * fcValue * cValue) / phiValue - vrmValue);

                    // rbA and rdA are rcA/2 shifted by hrm: -2.2 - 1 = -3.2 and -2.2 + 1 = -1.2.
                    rbAValue = (rcAValue / 2) - hrmValue;
                    rdAValue = (rcAValue / 2) + hrmValue;
                    // The A set's f values are copied unchanged, so only its r values differ from
                    // the first set.
                    fbAValue = fbValue;
                    fcAValue = fcValue;
                    fdAValue = fdValue;

                    // Each view must stay paired with the value matching the ID it was looked up
                    // with in onCreate.
                    rbView.setText(decimalFormat.format(rbValue));
                    rcView.setText(decimalFormat.format(rcValue));
                    rdView.setText(decimalFormat.format(rdValue));
                    fbView.setText(decimalFormat.format(fbValue));
                    fcView.setText(decimalFormat.format(fcValue));
                    fdView.setText(decimalFormat.format(fdValue));

                    // The A views take the adjusted r values and the copied f values, so fbAView,
                    // fcAView and fdAView always show the same text as fbView, fcView and fdView.
                    rbAView.setText(decimalFormat.format(rbAValue));
                    rcAView.setText(decimalFormat.format(rcAValue));
                    rdAView.setText(decimalFormat.format(rdAValue));
                    fbAView.setText(decimalFormat.format(fbAValue));
                    fcAView.setText(decimalFormat.format(fcAValue));
                    fdAView.setText(decimalFormat.format(fdAValue));

                }
            }
        });

    }
}
