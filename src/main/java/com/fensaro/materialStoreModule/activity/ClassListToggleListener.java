/*
 * Click handler that toggles the class list on the add-store screen by passing btToggleClassList
 * to the activity's toggleClassList.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

class ClassListToggleListener implements View.OnClickListener {
        final AddMaterialStoreActivity activity;
        ClassListToggleListener(AddMaterialStoreActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.toggleClassList(activity.btToggleClassList);
        }
    }
