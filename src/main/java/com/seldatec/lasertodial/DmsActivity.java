/*
 * Reads eight numbers from the activity_dms screen, checks them and turns them into ten figures
 * shown in text views. All of the work happens in the click handler that onCreate attaches to the
 * calculate button. The handler first rejects empty fields and a phi or c typed as "0". It then
 * parses every field and rejects any value outside fixed bounds with a centred custom toast, and
 * only after that computes and formats the results. Inputs and results live in public fields that
 * each accepted click overwrites, so a rejected click leaves the previous results on screen.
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

public class DmsActivity extends AppCompatActivity {
    /**
     * Input fields for the eight values, bound in onCreate and read again on every click.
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
     * Boxed parsed inputs, written in field order by the click handler. They are null until the
     * first parse and are unboxed in every comparison and formula. A parse that fails part way
     * leaves the earlier fields updated and the later ones from the previous click.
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
     * Results of the last accepted calculation. fbResult, fcResult and fdResult are plain copies
     * of fb, fc and fd; the other seven are derived in the else branch of the range check.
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
     * Used by all ten result views. "###.###" keeps at most three fraction digits, uses no
     * grouping and has no minimum integer digit, so 0.08 is shown as ".08".
     */
    public DecimalFormat formatter;
    /**
     * Output views, written only when every input passes both the text check and the range check.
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
     * Builds the formatter once per activity instance, so every click reuses the same one.
     */
    public DmsActivity() {
        this.formatter = new DecimalFormat("###.###");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up views inside this layout.
        this.setContentView(R.layout.activity_dms);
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
        // Nothing is validated or computed until this button is pressed.
        this.calculateButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The first gate works on raw text: phi and c must not read exactly "0",
                        // and none of the eight fields may be empty. A phi of "0.0" passes here
                        // and is caught after parsing instead.
                        if (TextHelper.textEquals(DmsActivity.this.phiInput, "0") || TextHelper.textEquals(DmsActivity.this.cInput, "0") || TextHelper.textEquals(DmsActivity.this.phiInput, "") || TextHelper.textEquals(DmsActivity.this.cInput, "") || TextHelper.textEquals(DmsActivity.this.rbInput, "") || TextHelper.textEquals(DmsActivity.this.rcInput, "") || TextHelper.textEquals(DmsActivity.this.rdInput, "") || TextHelper.textEquals(DmsActivity.this.fbInput, "") || TextHelper.textEquals(DmsActivity.this.fcInput, "") || TextHelper.textEquals(DmsActivity.this.fdInput, "")) {
                            Toast.makeText(DmsActivity.this, "Please fill out valid data for each input", Toast.LENGTH_SHORT).show();
                        } else {
                            // Parsing happens in field order. The explicit phi check sends a
                            // numeric zero down the same failure path, because phi is a divisor in
                            // three of the formulas below.
                            try {
                                DmsActivity.this.phi = TextHelper.readDouble(DmsActivity.this.phiInput);
                                DmsActivity.this.c = TextHelper.readDouble(DmsActivity.this.cInput);
                                DmsActivity.this.rb = TextHelper.readDouble(DmsActivity.this.rbInput);
                                DmsActivity.this.rc = TextHelper.readDouble(DmsActivity.this.rcInput);
                                DmsActivity.this.rd = TextHelper.readDouble(DmsActivity.this.rdInput);
                                DmsActivity.this.fb = TextHelper.readDouble(DmsActivity.this.fbInput);
                                DmsActivity.this.fc = TextHelper.readDouble(DmsActivity.this.fcInput);
                                DmsActivity.this.fd = TextHelper.readDouble(DmsActivity.this.fdInput);
                                if (DmsActivity.this.phi == 0) {
                                    throw new NumberFormatException("phi is 0");
                                }
                            } catch (NumberFormatException e) {
                                // "-" or "." alone, or phi as a zero such as "0.0", gets past the
                                // text check above.
                                Toast.makeText(DmsActivity.this, "Please fill out valid data for each input", Toast.LENGTH_SHORT).show();
                                // Returning here skips both the range check and the calculation,
                                // so the result views keep their old text.
                                return;
                            }
                            // The bounds are phi up to 100 and c up to 50, with no lower limit on
                            // either. rb, rd, fb and fd must lie in [-0.05, 0.05], and rc and fc
                            // in [-0.1, 0.1], with the ends allowed. One value out of range is
                            // enough to show the warning. The non-short-circuit | evaluates every
                            // comparison, which gives the same outcome as || because none has side
                            // effects.
                            if (((DmsActivity.this.phi > 100.0) | (DmsActivity.this.c > 50.0) | (DmsActivity.this.rb > 0.05) | (DmsActivity.this.rc > 0.1) | (DmsActivity.this.rd > 0.05) | (DmsActivity.this.fb > 0.05) | (DmsActivity.this.fc > 0.1) | (DmsActivity.this.fd > 0.05) | (DmsActivity.this.rb < -0.05) | (DmsActivity.this.rc < -0.1) | (DmsActivity.this.rd < -0.05) | (DmsActivity.this.fb < -0.05) | (DmsActivity.this.fc < -0.1) | (DmsActivity.this.fd < -0.05))) {
                                // The warning inflates toast_layout, passing the view found by
                                // R.id.toast as its parent, and shows it centred for the long
                                // duration instead of a plain text toast.
                                final View layout = DmsActivity.this.getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup) DmsActivity.this.findViewById(R.id.toast));
                                final Toast toast = new Toast(DmsActivity.this.getApplicationContext());
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                            } else {
                                // Worked example with phi 50, c 10, rb 0.01, rc 0.02, rd 0.03, fb
                                // -0.01, fc 0.04 and fd 0.02: vam = 0.04*100/50 = 0.08, vrm =
                                // 0.02/2 = 0.01, ham = 0.03*100/50 = 0.06, and hrm = (0.03-0.01)/2
                                // = 0.01.
                                DmsActivity.this.vamResult = DmsActivity.this.fc * 100.0 / DmsActivity.this.phi;
                                DmsActivity.this.vrmResult = DmsActivity.this.rc / 2.0;
                                DmsActivity.this.hamResult = (DmsActivity.this.fd - DmsActivity.this.fb) * 100.0 / DmsActivity.this.phi;
                                DmsActivity.this.hrmResult = (DmsActivity.this.rd - DmsActivity.this.rb) / 2.0;
                                // rcResult reads vrmResult, so vrmResult must be computed first.
                                // In the example, rcResult = (10*0.04*2/50 - 0.01)*2 = (0.016 -
                                // 0.01)*2 = 0.012.
                                DmsActivity.this.rcResult = (DmsActivity.this.c * DmsActivity.this.fc * 2.0 / DmsActivity.this.phi - DmsActivity.this.vrmResult) * 2.0;
                                // rbResult and rdResult split rcResult around hrmResult. They
                                // therefore sum to rcResult, up to rounding, and differ by rd - rb
                                // of the inputs. In the example they come out as -0.004 and 0.016.
                                DmsActivity.this.rbResult = DmsActivity.this.rcResult / 2.0 - DmsActivity.this.hrmResult;
                                DmsActivity.this.rdResult = DmsActivity.this.hrmResult + DmsActivity.this.rcResult / 2.0;
                                // These three results are passed through unchanged, so their views
                                // only show the inputs reformatted.
                                DmsActivity.this.fbResult = DmsActivity.this.fb;
                                DmsActivity.this.fcResult = DmsActivity.this.fc;
                                DmsActivity.this.fdResult = DmsActivity.this.fd;
                                // Every result view is rewritten on each accepted click, so values
                                // from an earlier click never stay mixed with new ones.
                                DmsActivity.this.vamView.setText(DmsActivity.this.formatter.format(DmsActivity.this.vamResult));
                                DmsActivity.this.vrmView.setText(DmsActivity.this.formatter.format(DmsActivity.this.vrmResult));
                                DmsActivity.this.hamView.setText(DmsActivity.this.formatter.format(DmsActivity.this.hamResult));
                                DmsActivity.this.hrmView.setText(DmsActivity.this.formatter.format(DmsActivity.this.hrmResult));
                                DmsActivity.this.rbResultView.setText(DmsActivity.this.formatter.format(DmsActivity.this.rbResult));
                                DmsActivity.this.rcResultView.setText(DmsActivity.this.formatter.format(DmsActivity.this.rcResult));
                                DmsActivity.this.rdResultView.setText(DmsActivity.this.formatter.format(DmsActivity.this.rdResult));
                                DmsActivity.this.fbResultView.setText(DmsActivity.this.formatter.format(DmsActivity.this.fbResult));
                                DmsActivity.this.fcResultView.setText(DmsActivity.this.formatter.format(DmsActivity.this.fcResult));
                                DmsActivity.this.fdResultView.setText(DmsActivity.this.formatter.format(DmsActivity.this.fdResult));
                            }
                        }
                    }
                });
    }
}
