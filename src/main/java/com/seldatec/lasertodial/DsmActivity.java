/*
 * Mirrors DmsActivity over the activity_dsm layout, reading eight numbers and showing ten derived
 * figures. A single click handler, set up in onCreate, runs the steps in a fixed order: a raw-text
 * check, parsing with a zero-phi check, a range check that shows a centred custom toast, then the
 * calculation and formatting. Each failed step stops the click early and leaves earlier results
 * displayed. Inputs and results are kept in public fields that are overwritten on every accepted
 * click.
 */
package com.seldatec.lasertodial;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextHelper;

import java.text.DecimalFormat;

public class DsmActivity extends AppCompatActivity {
    /**
     * Editable inputs, bound once in onCreate; their text is read fresh on each click.
     */
    public EditText phiInput;
    public EditText cInput;
    public EditText rbInput;
    public EditText rcInput;
    public EditText rdInput;
    public EditText fbInput;
    public EditText fcInput;
    public EditText fdInput;
    /**
     * Boxed values parsed on the latest click. They stay null before any parse, and a failed parse
     * can leave some of them updated and others from before.
     */
    public Double phi;
    public Double c;
    public Double rb;
    public Double rc;
    public Double rd;
    public Double fb;
    public Double fc;
    public Double fd;
    /**
     * Values shown after the last accepted click. The fb, fc and fd results simply copy their
     * inputs.
     */
    public Double rbResult;
    public Double rcResult;
    public Double rdResult;
    public Double fbResult;
    public Double fcResult;
    public Double fdResult;
    public Double vamResult;
    public Double vrmResult;
    public Double hamResult;
    public Double hrmResult;
    /**
     * The "###.###" pattern rounds to three fraction digits and omits the leading zero, so -0.1 is
     * shown as "-.1" and 0.025 as ".025".
     */
    public DecimalFormat formatter;
    /**
     * Result views, left untouched by any rejected click.
     */
    public TextView rbResultView;
    public TextView rcResultView;
    public TextView rdResultView;
    public TextView fbResultView;
    public TextView fcResultView;
    public TextView fdResultView;
    public TextView vamView;
    public TextView vrmView;
    public TextView hamView;
    public TextView hrmView;
    public Button calculateButton;

    /**
     * The single formatter is created here and shared by all later clicks.
     */
    public DsmActivity() {
        this.formatter = new DecimalFormat("###.###");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups below depend on this layout being set first.
        this.setContentView(R.layout.activity_dsm);
        this.phiInput = this.findViewById(R.id.et_phi);
        this.cInput = this.findViewById(R.id.et_c);
        this.rbInput = this.findViewById(R.id.et_rb);
        this.rcInput = this.findViewById(R.id.et_rc);
        this.rdInput = this.findViewById(R.id.et_rd);
        this.fbInput = this.findViewById(R.id.et_fb);
        this.fcInput = this.findViewById(R.id.et_fc);
        this.fdInput = this.findViewById(R.id.et_fd);
        this.rbResultView = this.findViewById(R.id.tv_rb);
        this.rcResultView = this.findViewById(R.id.tv_rc);
        this.rdResultView = this.findViewById(R.id.tv_rd);
        this.fbResultView = this.findViewById(R.id.tv_fb);
        this.fcResultView = this.findViewById(R.id.tv_fc);
        this.fdResultView = this.findViewById(R.id.tv_fd);
        this.vamView = this.findViewById(R.id.vam);
        this.vrmView = this.findViewById(R.id.vrm);
        this.hamView = this.findViewById(R.id.ham);
        this.hrmView = this.findViewById(R.id.hrm);
        this.calculateButton = this.findViewById(R.id.calculate);
        // All checking and arithmetic is deferred to this listener.
        this.calculateButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Rejects the click on raw text alone: phi or c reading exactly "0", or
                        // any of the eight fields left empty. Other spellings of zero reach the
                        // parsing step.
                        if (TextHelper.textEquals(DsmActivity.this.phiInput, "0") || TextHelper.textEquals(DsmActivity.this.cInput, "0") || TextHelper.textEquals(DsmActivity.this.phiInput, "") || TextHelper.textEquals(DsmActivity.this.cInput, "") || TextHelper.textEquals(DsmActivity.this.rbInput, "") || TextHelper.textEquals(DsmActivity.this.rcInput, "") || TextHelper.textEquals(DsmActivity.this.rdInput, "") || TextHelper.textEquals(DsmActivity.this.fbInput, "") || TextHelper.textEquals(DsmActivity.this.fcInput, "") || TextHelper.textEquals(DsmActivity.this.fdInput, "")) {
                            Toast.makeText(DsmActivity.this, "Please fill out valid data for each input", Toast.LENGTH_SHORT).show();
                        } else {
                            // Reads the fields one by one. A phi of zero is turned into the same
                            // failure as unreadable text, since later formulas divide by phi.
                            try {
                                DsmActivity.this.phi = TextHelper.readDouble(DsmActivity.this.phiInput);
                                DsmActivity.this.c = TextHelper.readDouble(DsmActivity.this.cInput);
                                DsmActivity.this.rb = TextHelper.readDouble(DsmActivity.this.rbInput);
                                DsmActivity.this.rc = TextHelper.readDouble(DsmActivity.this.rcInput);
                                DsmActivity.this.rd = TextHelper.readDouble(DsmActivity.this.rdInput);
                                DsmActivity.this.fb = TextHelper.readDouble(DsmActivity.this.fbInput);
                                DsmActivity.this.fc = TextHelper.readDouble(DsmActivity.this.fcInput);
                                DsmActivity.this.fd = TextHelper.readDouble(DsmActivity.this.fdInput);
                                if (DsmActivity.this.phi == 0) {
                                    throw new NumberFormatException("phi is 0");
                                }
                            } catch (NumberFormatException e) {
                                // "-" or "." alone, or phi as a zero such as "0.0", gets past the
                                // text check above.
                                Toast.makeText(DsmActivity.this, "Please fill out valid data for each input", Toast.LENGTH_SHORT).show();
                                // Stops the click before the range check, keeping whatever the
                                // result views already show.
                                return;
                            }
                            // The accepted ranges are phi at most 100, c at most 50, rb, rd, fb
                            // and fd within [-0.05, 0.05], and rc and fc within [-0.1, 0.1], with
                            // the endpoints accepted. Any single violation triggers the warning,
                            // and every comparison is evaluated because | does not short-circuit.
                            if (((DsmActivity.this.phi > 100.0) | (DsmActivity.this.c > 50.0) | (DsmActivity.this.rb > 0.05) | (DsmActivity.this.rc > 0.1) | (DsmActivity.this.rd > 0.05) | (DsmActivity.this.fb > 0.05) | (DsmActivity.this.fc > 0.1) | (DsmActivity.this.fd > 0.05) | (DsmActivity.this.rb < -0.05) | (DsmActivity.this.rc < -0.1) | (DsmActivity.this.rd < -0.05) | (DsmActivity.this.fb < -0.05) | (DsmActivity.this.fc < -0.1) | (DsmActivity.this.fd < -0.05))) {
                                // Builds the warning from toast_layout, with the view found by
                                // R.id.toast as the inflate parent, centred and shown for the long
                                // duration.
                                final View layout = DsmActivity.this.getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup) DsmActivity.this.findViewById(R.id.toast));
                                final Toast toast = new Toast(DsmActivity.this.getApplicationContext());
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                            } else {
                                // Worked example with phi 80, c 20, rb -0.02, rc 0.04, rd 0.02, fb
                                // 0.01, fc -0.08 and fd 0.03: vam = -0.08*100/80 = -0.1, vrm =
                                // 0.02, ham = 0.02*100/80 = 0.025, and hrm = 0.04/2 = 0.02.
                                DsmActivity.this.vamResult = DsmActivity.this.fc * 100.0 / DsmActivity.this.phi;
                                DsmActivity.this.vrmResult = DsmActivity.this.rc / 2.0;
                                DsmActivity.this.hamResult = (DsmActivity.this.fd - DsmActivity.this.fb) * 100.0 / DsmActivity.this.phi;
                                DsmActivity.this.hrmResult = (DsmActivity.this.rd - DsmActivity.this.rb) / 2.0;
                                // vrmResult must already hold this click's value. In the example,
                                // rcResult = (20*-0.08*2/80 - 0.02)*2 = (-0.04 - 0.02)*2 = -0.12,
                                // which lies outside the input bounds because results are not
                                // range-checked.
                                DsmActivity.this.rcResult = (DsmActivity.this.c * DsmActivity.this.fc * 2.0 / DsmActivity.this.phi - DsmActivity.this.vrmResult) * 2.0;
                                // rcResult is split around hrmResult: rbResult = -0.06 - 0.02 =
                                // -0.08 and rdResult = 0.02 - 0.06 = -0.04. Their sum is rcResult
                                // and their difference is rd - rb of the inputs.
                                DsmActivity.this.rbResult = DsmActivity.this.rcResult / 2.0 - DsmActivity.this.hrmResult;
                                DsmActivity.this.rdResult = DsmActivity.this.hrmResult + DsmActivity.this.rcResult / 2.0;
                                // These are echoes of the inputs, kept so they can be formatted
                                // like the computed values.
                                DsmActivity.this.fbResult = DsmActivity.this.fb;
                                DsmActivity.this.fcResult = DsmActivity.this.fc;
                                DsmActivity.this.fdResult = DsmActivity.this.fd;
                                // Writes all ten views on each accepted click.
                                DsmActivity.this.vamView.setText(DsmActivity.this.formatter.format(DsmActivity.this.vamResult));
                                DsmActivity.this.vrmView.setText(DsmActivity.this.formatter.format(DsmActivity.this.vrmResult));
                                DsmActivity.this.hamView.setText(DsmActivity.this.formatter.format(DsmActivity.this.hamResult));
                                DsmActivity.this.hrmView.setText(DsmActivity.this.formatter.format(DsmActivity.this.hrmResult));
                                DsmActivity.this.rbResultView.setText(DsmActivity.this.formatter.format(DsmActivity.this.rbResult));
                                DsmActivity.this.rcResultView.setText(DsmActivity.this.formatter.format(DsmActivity.this.rcResult));
                                DsmActivity.this.rdResultView.setText(DsmActivity.this.formatter.format(DsmActivity.this.rdResult));
                                DsmActivity.this.fbResultView.setText(DsmActivity.this.formatter.format(DsmActivity.this.fbResult));
                                DsmActivity.this.fcResultView.setText(DsmActivity.this.formatter.format(DsmActivity.this.fcResult));
                                DsmActivity.this.fdResultView.setText(DsmActivity.this.formatter.format(DsmActivity.this.fdResult));
                            }
                        }
                    }
                });
    }
}
