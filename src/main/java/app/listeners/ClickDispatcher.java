/*
 * Routes clicks for many views through one View.OnClickListener. The int action chosen at
 * construction selects a switch branch, and target is cast to the type that branch expects, so a
 * mismatched pair only fails, with ClassCastException, on the first click. Simple branches forward
 * the click to a drawer toggle, toolbar, floating action button or menu, or dismiss a dialog held
 * by a show listener. The larger branches serve the saved-record detail screens (update, delete
 * confirmation, details dialog) and the real-time area and distance screens. On those screens,
 * tracking state read from the activity decides between a toast and handing the button to a
 * tracking or save listener.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.listeners2.RealTimeAreaSaveListener;
import app.listeners2.DeleteConfirmListener;
import app.listeners2.DialogShowListener;
import app.listeners2.DialogShowListener2;
import app.listeners2.RealTimeDistanceSaveListener;
import app.listeners2.StartTrackingListener;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.internal.NavigationMenuItemView;
import com.obtatra.advanced_measurement_tool.Details_of_area;
import com.obtatra.advanced_measurement_tool.Details_of_measurement;
import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;
import com.obtatra.advanced_measurement_tool.R;
import com.obtatra.advanced_measurement_tool.Update_area;
import com.obtatra.advanced_measurement_tool.Update_distance;

import androidx.appcompat.view.menu.MenuItemImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shared click listener: {@code action} selects what a click does and
 * {@code target} is the object the click acts on.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Read by the switch in onClick. Values 0 to 23 have explicit cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int action;
    /**
     * Object the chosen branch casts and acts on. Its runtime type must match the action, for
     * example a DrawerToggle for 0 or a Details_of_area activity for 13, or the click throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a wrong combination surfaces only when the view is
     * clicked.
     */
    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Each branch casts target afresh on every click; nothing is cached here between clicks,
        // and all changing state lives on the target.
        switch (action) {
            case 0:
                // The toggle happens only while the drawer indicator is enabled; with it disabled
                // the click is ignored.
                final DrawerToggle toggle = (DrawerToggle) target;
                if (toggle.isDrawerIndicatorEnabled()) {
                    toggle.toggle();
                }
                break;
            case 1:
                final SnackbarManager manager = (SnackbarManager) target;
                // The clicked view is tested against the three button views in order, taking the
                // first whose stored message is non-null. Message.obtain copies that message, so
                // the stored one stays usable for the next click.
                Message message = null;
                if (view == manager.positiveView && manager.positiveMessage != null) {
                    message = Message.obtain(manager.positiveMessage);
                } else if (view == manager.negativeView && manager.negativeMessage != null) {
                    message = Message.obtain(manager.negativeMessage);
                } else if (view == manager.neutralView && manager.neutralMessage != null) {
                    message = Message.obtain(manager.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Runs after the button message for every click, even for a view that matches none
                // of the three buttons. It sends what value 1 with the callback to the manager's
                // handler.
                manager.handler.obtainMessage(1, manager.callback).sendToTarget();
                break;
            case 2:
                final Toolbar toolbar = (Toolbar) target;
                toolbar.collapseActionView();
                break;
            case 3:
                final FloatingActionButton fab = (FloatingActionButton) target;
                // Forwards the click to the button's own click listener, so both views trigger the
                // same action.
                fab.callOnClick();
                break;
            case 4:
                final FloatingActionMenu menu = (FloatingActionMenu) target;
                // The menu's isAnimated value is passed as the boolean argument of both close and
                // open.
                final boolean userInteraction = menu.isAnimated();
                final boolean opened = menu.isOpened();
                if (opened) {
                    menu.close(userInteraction);
                    // Returning here ends onClick just as break would. A click closes an open menu
                    // and opens a closed one.
                    return;
                }
                menu.open(userInteraction);
                break;
            case 5:
                final com.google.android.material.datepicker.k_2 datePicker =
                        (com.google.android.material.datepicker.k_2) target;
                // A call happens only for d0 equal to 2 or 1, passing the other of the two values.
                // Any other d0 makes the click do nothing.
                if (datePicker.d0 == 2) {
                    datePicker.T(1);
                } else if (datePicker.d0 == 1) {
                    datePicker.T(2);
                }
                break;
            case 6:
                final c4.q_2 adapter = (c4.q_2) target;
                final NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                // The flag on adapter.l is set before q and h run. It is cleared again before
                // adapter.l() is called, so that call sees it false.
                if (adapter.l != null) {
                    adapter.l.e = true;
                }
                final MenuItemImpl itemData = itemView.getItemData();
                final boolean performed = adapter.j.q(itemData, adapter, 0);
                boolean shouldUpdate = false;
                // h runs only when the item exists, is checkable and q returned true. shouldUpdate
                // carries that result past the flag reset so adapter.l() runs afterwards.
                if (itemData != null && itemData.isCheckable() && performed) {
                    adapter.l.h(itemData);
                    shouldUpdate = true;
                }
                if (adapter.l != null) {
                    adapter.l.e = false;
                }
                if (shouldUpdate) {
                    adapter.l();
                }
                break;
            // Actions 7 through 12 all dismiss the dialog held by a DialogShowListener target; the
            // distinct values share one behavior.
            case 7:
                ((DialogShowListener) target).dialog.dismiss();
                break;
            case 8:
                ((DialogShowListener) target).dialog.dismiss();
                break;
            case 9:
                ((DialogShowListener) target).dialog.dismiss();
                break;
            case 10:
                ((DialogShowListener) target).dialog.dismiss();
                break;
            case 11:
                ((DialogShowListener) target).dialog.dismiss();
                break;
            case 12:
                ((DialogShowListener) target).dialog.dismiss();
                break;
            case 13: {
                // The three button checks are separate ifs rather than else-ifs, each compared
                // with the same clicked view. A view that is none of the three buttons does
                // nothing.
                final Details_of_area activity = (Details_of_area) target;
                if (view == activity.updateButton) {
                    Intent intent = new Intent(activity.getApplicationContext(), Update_area.class);
                    intent.putExtra("id_for_update", "id_for_update");
                    // recordIdText must hold a decimal integer such as "42"; otherwise
                    // Integer.parseInt throws NumberFormatException out of onClick and no screen
                    // opens.
                    intent.putExtra("UPDATE_ID", Integer.parseInt(activity.recordIdText));
                    activity.startActivity(intent);
                }
                if (view == activity.deleteButton) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Delete?");
                    builder.setMessage("Are you sure you want to delete the area and the perimeter?");
                    // Delete uses the int recordId field, not the text parsed for the update
                    // screen. That id, this dispatcher and kind 0 go to DeleteConfirmListener,
                    // which runs only on Ok; Cancel has a null listener and just closes the
                    // dialog.
                    int recordId = activity.recordId;
                    builder.setNegativeButton("Cancel", null);
                    builder.setPositiveButton("Ok", new DeleteConfirmListener(this, recordId, 0));
                    builder.show();
                }
                if (view == activity.detailsButton) {
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.custom_dialog_details_of_area, null);
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setPositiveButton("OK", null);
                    // The dialog is created before its fields are filled. This works because the
                    // text views belong to dialogView, which setView already attached, and nothing
                    // is shown until the end.
                    androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                    TextView textViewTitle = (TextView) dialogView.findViewById(R.id.title);
                    textViewTitle.setText(activity.title);
                    TextView textViewNotes = (TextView) dialogView.findViewById(R.id.notes);
                    // An empty notes string is shown as "-" so the field is never blank. notes
                    // must be non-null, since isEmpty is called on it first.
                    if (activity.notes.isEmpty() || activity.notes.length() == 0 || activity.notes.equals("")) {
                        textViewNotes.setText("-");
                    } else {
                        textViewNotes.setText(activity.notes);
                    }
                    // toPlainString() keeps a whole value such as 1500 out of scientific
                    // notation (1.5E+3) after stripTrailingZeros().
                    TextView textViewArea = (TextView) dialogView.findViewById(R.id.area);
                    // The stored value is multiplied by the unit factor, cut to three decimals
                    // toward zero, then stripped. For example, 2.5 times 1.2 gives 3.000, shown as
                    // "3", and 1.23456 times 1 gives "1.234", not 1.235, because RoundingMode.DOWN
                    // never rounds up.
                    textViewArea.setText(new BigDecimal(activity.areaValue).multiply(new BigDecimal(
                            activity.areaFactor)).setScale(3, RoundingMode.DOWN).stripTrailingZeros().toPlainString() +
                            " " + activity.areaUnit);
                    TextView textViewPerimeter = (TextView) dialogView.findViewById(R.id.perimeter);
                    // Same conversion as the area, with the perimeter's own factor and unit. For
                    // example, 10.0009 times 1 truncates to 10.000 and is shown as "10".
                    textViewPerimeter.setText(new BigDecimal(activity.perimeterValue).multiply(new BigDecimal(activity.perimeterFactor)).setScale(3, RoundingMode.DOWN).
                            stripTrailingZeros().toPlainString() + " " + activity.perimeterUnit);
                    TextView textViewDate = (TextView) dialogView.findViewById(R.id.date);
                    textViewDate.setText(activity.date);
                    // The listener is attached before show, so it is in place when the dialog
                    // first appears. This dialog passes code 0, and the distance dialog in case 15
                    // passes 1.
                    dialog.setOnShowListener(new DialogShowListener2(dialog, 0));
                    dialog.show();
                }
                break;
            }
            case 14:
                ((DialogShowListener2) target).dialog.dismiss();
                break;
            case 15: {
                final Details_of_measurement activity = (Details_of_measurement) target;
                if (view == activity.updateButton) {
                    Intent intent = new Intent(activity.getApplicationContext(), Update_distance.class);
                    intent.putExtra("id_for_update", "id_for_update");
                    // Unlike case 13, the single text field recordId supplies both the update
                    // extra and the delete id. Both paths parse it, so it must hold a decimal
                    // integer.
                    intent.putExtra("UPDATE_ID", Integer.parseInt(activity.recordId));
                    activity.startActivity(intent);
                }
                if (view == activity.deleteButton) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Delete?");
                    builder.setMessage("Are you sure you want to delete the distance?");
                    int recordId = Integer.parseInt(activity.recordId);
                    builder.setNegativeButton("Cancel", null);
                    // Passes kind 1 where the area deletion in case 13 passes 0, with the same Ok
                    // and Cancel handling.
                    builder.setPositiveButton("Ok", new DeleteConfirmListener(this, recordId, 1));
                    builder.show();
                }
                if (view == activity.infoButton) {
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.custom_dialog_details_of_distance, null);
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setPositiveButton("OK", null);
                    androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                    TextView textViewTitle = (TextView) dialogView.findViewById(R.id.title);
                    textViewTitle.setText(activity.title);
                    TextView textViewNotes = (TextView) dialogView.findViewById(R.id.notes);
                    if (activity.notes.isEmpty() || activity.notes.length() == 0 || activity.notes.equals("")) {
                        textViewNotes.setText("-");
                    } else {
                        textViewNotes.setText(activity.notes);
                    }
                    // toPlainString() keeps a whole length such as 1500 out of scientific
                    // notation (1.5E+3) after stripTrailingZeros().
                    TextView textViewDistance = (TextView) dialogView.findViewById(R.id.distance);
                    // This uses the same truncation as the area dialog. unitFactor is the factor
                    // and unitSuffix is the unit text appended after a space.
                    textViewDistance.setText(new BigDecimal(activity.distance).multiply(new BigDecimal(
                            activity.unitFactor)).setScale(3, RoundingMode.DOWN).
                            stripTrailingZeros().toPlainString() + " " + activity.unitSuffix);
                    TextView textViewDate = (TextView) dialogView.findViewById(R.id.date);
                    // dateAndTime is shown as stored, without formatting.
                    textViewDate.setText(activity.dateAndTime);
                    dialog.setOnShowListener(new DialogShowListener2(dialog, 1));
                    dialog.show();
                }
                break;
            }
            case 16:
                ((DialogShowListener2) target).dialog.dismiss();
                break;
            case 17:
                ((DialogShowListener2) target).dialog.dismiss();
                break;
            case 18: {
                final Find_area_in_real_time activity = (Find_area_in_real_time) target;
                if (view == activity.infoButton) {
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.custom_dialog_details_a_i_r_t, null);
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setPositiveButton("OK", null);
                    androidx.appcompat.app.AlertDialog d = dialogBuilder.create();
                    // The info dialogs of the real-time screens pass codes 3 here and 5 in case
                    // 21. They hold only the inflated layout and an OK button.
                    d.setOnShowListener(new DialogShowListener2(d, 3));
                    d.show();
                }
                if (view == activity.startButton) {
                    // The first two tests apply only while not tracking: with no fix yet the user
                    // gets a toast, and with one or more fixes tracking starts. While tracking,
                    // only trackedFixFlag equal to 1 gives a toast, and any other value makes the
                    // click silent.
                    if (activity.fixCount == 0 && !activity.isTracking) {
                        Toast toast_dialog = Toast.makeText(activity.getApplicationContext(), "The GPS is not" +
                                " enabled or there isn't signal or there aren't geographical points.", Toast.LENGTH_LONG);
                        toast_dialog.show();
                    } else if (activity.fixCount >= 1 && !activity.isTracking) {
                        // The listener is replaced before performClick, so StartTrackingListener
                        // handles this click at once and every later one. Because performClick
                        // runs first, that listener still sees isTracking false; the flag is set
                        // and the button disabled only afterwards.
                        activity.startButton.setOnClickListener(new StartTrackingListener(4));
                        activity.startButton.performClick();
                        activity.isTracking = true;
                        activity.startButton.setEnabled(false);
                    } else if (activity.trackedFixFlag == 1 && activity.isTracking) {
                        Toast toast_dialog = Toast.makeText(activity.getApplicationContext(), "The area and" +
                                " the perimeter is tracking. Press the stop button to stop and save the area and the " +
                                "perimeter.", Toast.LENGTH_LONG);
                        toast_dialog.show();
                    }
                }
                if (view == activity.stopSaveButton) {
                    // The stop checks run in order: no fix and not tracking, fixes but not
                    // started, tracking with too few points, then saving. For example, a tracked
                    // point count of 1 while tracking asks the user to keep tracking, and 2 hands
                    // the click to the save listener.
                    if (activity.fixCount == 0 && !activity.isTracking) {
                        Toast toast_dialog = Toast.makeText(activity.getApplicationContext(), "The GPS is not" +
                                " enabled or there isn't signal or there aren't geographical points.", Toast.LENGTH_LONG);
                        toast_dialog.show();
                    } else if (activity.fixCount > 0 && !activity.isTracking) {
                        Toast toast_dialog = Toast.makeText(activity.getApplicationContext(), "You first must press" +
                                " the start button to track the area and the perimeter.", Toast.LENGTH_LONG);
                        toast_dialog.show();
                    } else if (activity.trackedPointCount < 2 && activity.isTracking) {
                        Toast toast_dialog = Toast.makeText(activity.getApplicationContext(), "There aren't" +
                                " geographical points. Please keep tracking the area and the perimeter.", Toast.LENGTH_LONG);
                        toast_dialog.show();
                    } else if (activity.trackedPointCount >= 2 && activity.isTracking) {
                        // As with start, the save listener replaces this dispatcher on the stop
                        // button, and performClick runs it immediately for the current click.
                        activity.stopSaveButton.setOnClickListener(new RealTimeAreaSaveListener());
                        activity.stopSaveButton.performClick();
                    }
                }
                break;
            }
            case 19:
                ((DialogShowListener2) target).dialog.dismiss();
                break;
            case 20:
                ((DialogShowListener2) target).dialog.dismiss();
                break;
            case 21: {
                final Find_distance_in_real_time activity = (Find_distance_in_real_time) target;
                if (view == activity.infoFab) {
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.custom_dialog_details_d_i_r_t, null);
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setPositiveButton("OK", null);
                    androidx.appcompat.app.AlertDialog d = dialogBuilder.create();
                    d.setOnShowListener(new DialogShowListener2(d, 5));
                    d.show();
                }
                if (view == activity.startFab) {
                    // Same start logic as case 18, using the floating action buttons and
                    // StartTrackingListener code 3 instead of 4.
                    if (activity.fixCount == 0 && !activity.isTracking) {
                        Toast toast_dialog = Toast.makeText(activity.getApplicationContext(), "The GPS is not" +
                                " enabled or there isn't signal or there aren't geographical points.", Toast.LENGTH_LONG);
                        toast_dialog.show();
                    } else if (activity.fixCount >= 1 && !activity.isTracking) {
                        activity.startFab.setOnClickListener(new StartTrackingListener(3));
                        activity.startFab.performClick();
                        // performClick has already run the new listener, so it saw isTracking
                        // still false before the flag is set here.
                        activity.isTracking = true;
                        activity.startFab.setEnabled(false);
                    } else if (activity.trackedFixFlag == 1 && activity.isTracking) {
                        Toast toast_dialog = Toast.makeText(activity.getApplicationContext(), "The distance" +
                                " is tracking. Press the stop button to stop and save the distance.", Toast.LENGTH_LONG);
                        toast_dialog.show();
                    }
                }
                if (view == activity.stopAndSaveFab) {
                    // Same ordered stop checks as case 18; two or more tracked points while
                    // tracking hand the click to RealTimeDistanceSaveListener.
                    if (activity.fixCount == 0 && !activity.isTracking) {
                        Toast toast_dialog = Toast.makeText(activity.getApplicationContext(), "The GPS is not" +
                                " enabled or there isn't signal or there aren't geographical points.", Toast.LENGTH_LONG);
                        toast_dialog.show();
                    } else if (activity.fixCount > 0 && !activity.isTracking) {
                        Toast toast_dialog = Toast.makeText(activity.getApplicationContext(), "You first must press" +
                                " the start button to track the distance.", Toast.LENGTH_LONG);
                        toast_dialog.show();
                    } else if (activity.trackedPointCount < 2 && activity.isTracking) {
                        Toast toast_dialog = Toast.makeText(activity.getApplicationContext(), "There aren't" +
                                " geographical points. Please keep tracking the distance.", Toast.LENGTH_LONG);
                        toast_dialog.show();
                    } else if (activity.trackedPointCount >= 2 && activity.isTracking) {
                        activity.stopAndSaveFab.setOnClickListener(new RealTimeDistanceSaveListener());
                        activity.stopAndSaveFab.performClick();
                    }
                }
                break;
            }
            // Actions 22 and 23 dismiss a DialogShowListener2 dialog, just like 14, 16, 17, 19 and
            // 20.
            case 22:
                ((DialogShowListener2) target).dialog.dismiss();
                break;
            case 23:
                ((DialogShowListener2) target).dialog.dismiss();
                break;
            // Covers every value outside 0 to 23; target must still be a DialogShowListener2 or
            // the cast throws.
            default:
                ((DialogShowListener2) target).dialog.dismiss();
                break;
        }
    }

}
