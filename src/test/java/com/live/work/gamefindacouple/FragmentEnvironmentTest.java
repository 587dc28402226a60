package com.live.work.gamefindacouple;

import static org.junit.Assert.*;

import android.view.View;

import com.live.work.gamefindacouple.fragment.ChooseGameFragment;
import com.live.work.gamefindacouple.fragment.MenuFragment;

import org.junit.Test;

public class FragmentEnvironmentTest extends AppTestBase {

    @Test
    public void startShowsMenuWithAdSlotHidden() {
        start();
        assertTrue(screen() instanceof MenuFragment);
        assertEquals(View.GONE, FragmentEnvironment.adView.getVisibility());
        System.out.println("Menu shown: " + ((android.widget.Button) screen().getView().findViewById(R.id.startView)).getText());
    }

    @Test
    public void menuStartOpensChooseGame() {
        start();
        tapMenu(R.id.startView);
        assertTrue(screen() instanceof ChooseGameFragment);
    }
}
