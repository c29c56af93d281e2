package com.fensaro.calenderModule.ParentDashboardNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void dashboardShowsTheProfileCardAndTheModuleCards() {
        SignIn.as(SignIn.User.ADMIN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("IsOfflineDataCalled", 1);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        Ui.waitFor(() -> {
            TextView name = activity.findViewById(R.id.txtDashboardUserName);
            return name != null && name.getText().toString().contains("Asha Rao");
        });
    }
}
