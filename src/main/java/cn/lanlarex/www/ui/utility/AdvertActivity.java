/*
 * Shows a splash advert hosted in a layout fragment and opens MainActivity once AdvertManager
 * reports the advert as finished. The activity registers itself as the manager's destroy listener,
 * then either starts the fragment's advert or, when the manager is in guide mode, calls distroy()
 * at once; both branches depend on the manager calling onAdvertDestory to move on.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Intent;
import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.base.AdvertFragmernt;
import cn.lanlarex.www.manager.advert.AdvertManager;
import cn.lanlarex.www.manager.advert.OnAdvertDestroyListener;
import cn.lanlarex.www.ui.main.MainActivity;

public class AdvertActivity extends BaseActivity implements OnAdvertDestroyListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        initAdvert();
    }

    private void initAdvert() {
        AdvertFragmernt fragment = (AdvertFragmernt) getSupportFragmentManager().findFragmentById(R.id.fragment_advert);
        // Registered before either branch runs, so a destroy signalled straight away from
        // distroy() or from the advert still has a listener to reach.
        AdvertManager.getInstance().addDistroyListener(this);
        if (AdvertManager.getInstance().isGuide()) {
            AdvertManager.getInstance().distroy();
        } else {
            fragment.startAdvert();
        }
    }


    @Override
    public void onAdvertDestory() {
        // No finish() follows, so this activity stays on the back stack beneath MainActivity.
        startActivity(new Intent(this, MainActivity.class));
    }
}
