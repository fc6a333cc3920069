package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.util.BlockchainRefundHelper;

/**
 * App listener to handle scan address requests from the user.
 */
class ScanAddressListener implements View.OnClickListener {

    final WithdrawalDialog owner;

    ScanAddressListener(WithdrawalDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        BlockchainRefundHelper helper = new BlockchainRefundHelper(this.owner.activity);
        helper.startScan();
    }
}
