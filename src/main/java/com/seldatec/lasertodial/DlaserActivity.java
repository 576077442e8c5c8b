/*
 * Turns six typed inputs (phi, C and four readings) into six calculated values and six adjusted
 * values, and shows them with up to three decimals. onCreate binds the input fields, the twelve
 * result views and the button, and all the work happens in the button's click listener. A click
 * rejects missing or zero entries, parses every field, rejects out-of-range values with a custom
 * centred toast, then computes and writes all twelve outputs. Inputs and results are kept in
 * instance fields, which each click overwrites as it parses and computes.
 */
package com.seldatec.lasertodial;

import static app.util.TextHelper.readDouble;
import static app.util.TextHelper.textEquals;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class DlaserActivity extends AppCompatActivity {
    public EditText inputPhi, inputC, inputVrm, inputVam, inputHrm, inputHam;
    public TextView resultFb, resultFc, resultFd, resultRb, resultRc, resultRd;
    public TextView resultRbA, resultRcA, resultRdA, resultFbA, resultFcA, resultFdA;
    public Button calculateButton;

    /**
     * The pattern "###.###" keeps at most three fraction digits and forces no integer digit, so
     * 1.23456 shows as 1.235 and 0.5 shows as .5.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("###.###");

    //input values
    public Double phiValue, cValue, vamValue, vrmValue, hamValue, hrmValue;

    //calculated values
    public Double fbValue, fcValue, fdValue, rbValue, rcValue, rdValue;

    //adjusting output values
    public Double fbAValue, fcAValue, fdAValue, rbAValue, rcAValue, rdAValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlaser);

        //getting fill out input fields
        inputPhi = findViewById(R.id.et_phi);
        inputC = findViewById(R.id.et_c);
        inputVrm = findViewById(R.id.vrm);
        inputVam = findViewById(R.id.vam);
        inputHrm = findViewById(R.id.hrm);
        inputHam = findViewById(R.id.ham);

        //calculated output value
        resultRb = findViewById(R.id.tv_rb);
        resultRc = findViewById(R.id.tv_rc);
        resultRd = findViewById(R.id.tv_rd);
        resultFb = findViewById(R.id.tv_fb);
        resultFc = findViewById(R.id.tv_fc);
        resultFd = findViewById(R.id.tv_fd);

        //adjusted output value
        resultRbA = findViewById(R.id.tv_rb_a);
        resultRcA = findViewById(R.id.tv_rc_a);
        resultRdA = findViewById(R.id.tv_rd_a);
        resultFbA = findViewById(R.id.tv_fb_a);
        resultFcA = findViewById(R.id.tv_fc_a);
        resultFdA = findViewById(R.id.tv_fd_a);

        calculateButton = findViewById(R.id.calculate);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This first pass checks text only: phi or C typed exactly as "0", or any of the
                // six fields left empty, shows the generic toast and nothing is parsed.
                if (textEquals(inputPhi, "0")
                        || textEquals(inputC, "0")
                        || textEquals(inputPhi, "")
                        || textEquals(inputC, "")
                        || textEquals(inputVam, "")
                        || textEquals(inputVrm, "")
                        || textEquals(inputHam, "")
                        || textEquals(inputHrm, "")) {

                    Toast.makeText(DlaserActivity.this, "Please fill out valid data for each input",
                            Toast.LENGTH_SHORT).show();

                } else {
                    //----------------getting input values--------------
                    try {
                        // Each parse can throw on text such as "1e". Fields parsed before the
                        // failing one keep their new values even though the click is rejected.
                        phiValue = readDouble(inputPhi);
                        cValue = readDouble(inputC);
                        vamValue = readDouble(inputVam);
                        vrmValue = readDouble(inputVrm);
                        hamValue = readDouble(inputHam);
                        hrmValue = readDouble(inputHrm);
                        // Phi is the divisor in the adjusted rc formula, so a zero phi is sent
                        // down the same NumberFormatException path as unparsable text.
                        if (phiValue == 0) {
                            throw new NumberFormatException("phi is 0");
                        }
                    } catch (NumberFormatException e) {
                        // "-" or "." alone, or phi as a zero such as "0.0", gets past the text
                        // check above.
                        Toast.makeText(DlaserActivity.this, "Please fill out valid data for each input",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //---------------------------------------------------

                    boolean condCheck = phiValue > 100 |
                            cValue > 50 |
                            vamValue > 0.05 |
                            vrmValue > 0.05 |
                            hamValue > 0.05 |
                            hrmValue > 0.05 |
                            vamValue < -0.05 |
                            vrmValue < -0.05 |
                            hamValue < -0.05 |
                            hrmValue < -0.05;
                    // The value counts as out of range when phi is above 100, C is above 50, or
                    // any of the four readings lies outside -0.05 to 0.05 (both ends allowed). The
                    // single | operator evaluates every comparison, but the result is the same as
                    // with ||.
                    if (condCheck) {
                        //condition checks for valid dial reading incoming data restrictions
                        LayoutInflater inflater = getLayoutInflater();
                        // The toast content comes from toast_layoutb and is shown centred for the
                        // long duration. No result view changes, so the previous results stay on
                        // screen.
                        View layout = inflater.inflate(R.layout.toast_layoutb,
                                (ViewGroup) findViewById(R.id.toast));
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    } else {
                        //-------- getting calculated values -------
                        rbValue = vrmValue - hrmValue;
                        // The R values come from the vertical readings only. For example, with vrm
                        // 0.02 and hrm 0.01, rb is 0.01, rc is 0.04 and rd is 0.03.
                        rcValue = vrmValue * 2;
                        rdValue = vrmValue + hrmValue;
                        // The F values scale the readings by phi/100. With vam 0.01, phi 50 and
                        // ham 0.002, fc is 0.005 and the ham term is 0.001, so fb is 0.0025 -
                        // 0.001 = 0.0015 and fd is 0.0035.
                        fcValue = (vamValue * phiValue) / 100;
                        fbValue = fcValue / 2 - (hamValue * phiValue) / 100;
                        fdValue = fcValue / 2 + (hamValue * phiValue) / 100;
                        //------------------------------------------------

                        //adjusting value calculation
                        rcAValue = 2 * ((2 * fcValue * cValue) / phiValue - vrmValue);
                        rbAValue = rcAValue / 2 - hrmValue;
                        rdAValue = rcAValue / 2 + hrmValue;
                        fbAValue = fbValue;
                        fcAValue = fcValue;
                        fdAValue = fdValue;

                        resultRb.setText(decimalFormat.format(rbValue));
                        resultRc.setText(decimalFormat.format(rcValue));
                        resultRd.setText(decimalFormat.format(rdValue));
                        resultFb.setText(decimalFormat.format(fbValue));
                        resultFc.setText(decimalFormat.format(fcValue));
                        resultFd.setText(decimalFormat.format(fdValue));

                        resultRbA.setText(decimalFormat.format(rbAValue));
                        resultRcA.setText(decimalFormat.format(rcAValue));
                        resultRdA.setText(decimalFormat.format(rdAValue));
                        resultFbA.setText(decimalFormat.format(fbAValue));
                        resultFcA.setText(decimalFormat.format(fcAValue));
                        resultFdA.setText(decimalFormat.format(fdAValue));
                    }
                }


            }
        });
    }
}
