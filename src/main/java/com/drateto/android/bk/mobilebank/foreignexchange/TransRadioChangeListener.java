/*
 * Reacts to a change in which side of the exchange is fixed: fixTW shows the fixed out code in
 * targetView, and fixForeign shows the fixed in code. Either way both amount inputs are cleared.
 * firstInput and its label are hidden for a JPY code and shown for any other code, and firstInput
 * loses focus when it stays visible. The input fields are handed to KeyboardUtils.bindAllFields
 * first.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TransRadioChangeListener implements RadioGroup.OnCheckedChangeListener
{
    final ForeignDepositHost host;
    private final EditText[] inputFields;
    private final TextView sourceView;
    private final TextView targetView;
    private final EditText firstInput;
    private final TextView firstLabel;
    private final EditText secondInput;

    TransRadioChangeListener( ForeignDepositHost host, EditText[] inputFields,
        TextView sourceView, TextView targetView, EditText firstInput,
        TextView firstLabel, EditText secondInput )
    {
        this.host = host;
        this.inputFields = inputFields;
        this.sourceView = sourceView;
        this.targetView = targetView;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.secondInput = secondInput;
    }

    @Override
    public void onCheckedChanged( RadioGroup group, int checkedId )
    {
        KeyboardUtils.bindAllFields( host.transfer, inputFields );
        String displayText;
        String otherDisplayText;
        // Any other checkedId runs only bindAllFields and leaves the views as they are.
        switch ( checkedId )
        {
        case R.id.fixTW:
            // Every path through this check leaves targetView showing fixOutCode, or "" when
            // fixOutCode is empty, so the sourceView text does not change the result.
            displayText = sourceView.getText().toString();
            if ( displayText.equals( "" ) )
            {
                if ( !host.transfer.fixOutCode.equals( "" ) )
                {
                    targetView.setText( host.transfer.fixOutCode );
                }
                else
                {
                    targetView.setText( "" );
                }
            }
            else
            {
                targetView.setText( host.transfer.fixOutCode );
            }
            // JPY amounts have no decimal part, so the decimal input is hidden
            if ( host.transfer.fixOutCode.equalsIgnoreCase( "JPY" ) )
            {
                firstInput.setText( "" );
                firstLabel.setVisibility( View.GONE );
                firstInput.setVisibility( View.GONE );
                // Clearing both inputs on each switch means an amount typed for one side is not
                // carried over to the other.
                secondInput.setText( "" );
                secondInput.setVisibility( View.VISIBLE );
            }
            else
            {
                firstLabel.setVisibility( View.VISIBLE );
                firstInput.setText( "" );
                firstInput.setVisibility( View.VISIBLE );
                secondInput.setText( "" );
                secondInput.setVisibility( View.VISIBLE );
            }
            // clearFocus is called only when firstInput stays visible, which happens for non-JPY
            // codes.
            if ( firstInput.getVisibility() == View.VISIBLE )
            {
                firstInput.clearFocus();
            }
            break;
        case R.id.fixForeign:
            otherDisplayText = sourceView.getText().toString();
            // As in the fixTW case, targetView ends up showing fixInCode whatever sourceView
            // holds.
            if ( otherDisplayText.equals( "" ) )
            {
                if ( !host.transfer.fixInCode.equals( "" ) )
                {
                    targetView.setText( host.transfer.fixInCode );
                }
                else
                {
                    targetView.setText( "" );
                }
            }
            else
            {
                targetView.setText( host.transfer.fixInCode );
            }
            // The comparison ignores case, so "jpy" hides firstInput and its label just as "JPY"
            // does.
            if ( host.transfer.fixInCode.equalsIgnoreCase( "JPY" ) )
            {
                firstLabel.setVisibility( View.GONE );
                firstInput.setText( "" );
                firstInput.setVisibility( View.GONE );
                secondInput.setText( "" );
                secondInput.setVisibility( View.VISIBLE );
            }
            else
            {
                firstLabel.setVisibility( View.VISIBLE );
                firstInput.setText( "" );
                firstInput.setVisibility( View.VISIBLE );
                secondInput.setText( "" );
                secondInput.setVisibility( View.VISIBLE );
            }
            if ( firstInput.getVisibility() == View.VISIBLE )
            {
                firstInput.clearFocus();
            }
            break;
        }
    }
}
