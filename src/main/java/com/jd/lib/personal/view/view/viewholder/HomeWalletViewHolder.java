/*
 * Looks up the wallet row's "next" view and four wallet item views when the holder is created, and
 * exposes them as public fields for the adapter to fill.
 */
package com.jd.lib.personal.view.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.jd.lib.personal.R;
import com.jd.lib.personal.view.view.HomeNext;
import com.jd.lib.personal.view.view.WalletItem;

import java.util.ArrayList;
import java.util.List;

public class HomeWalletViewHolder extends RecyclerView.ViewHolder {
    public HomeNext homeNext;
    public List<WalletItem> walletItems;

    public HomeWalletViewHolder(View itemView) {
        super(itemView);
        walletItems = new ArrayList<>();
        homeNext = (HomeNext) itemView.findViewById(R.id.personal_home_wallet_next);
        WalletItem wallet1 = (WalletItem) itemView.findViewById(R.id.personal_home_wallet_1);
        WalletItem wallet2 = (WalletItem) itemView.findViewById(R.id.personal_home_wallet_2);
        WalletItem wallet3 = (WalletItem) itemView.findViewById(R.id.personal_home_wallet_3);
        WalletItem wallet4 = (WalletItem) itemView.findViewById(R.id.personal_home_wallet_4);
        // The order of the add calls fixes the indexes: walletItems.get(0) is
        // personal_home_wallet_1 and get(3) is personal_home_wallet_4.
        walletItems.add(wallet1);
        walletItems.add(wallet2);
        walletItems.add(wallet3);
        walletItems.add(wallet4);

    }
}
