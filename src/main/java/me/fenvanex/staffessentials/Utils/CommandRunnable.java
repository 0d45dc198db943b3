/*
 * Repeats a console command each time the scheduler runs it, then stops. Example: with times 3,
 * runs 1 to 3 dispatch the command; run 4 sends "show stop <showName>" if end is set and cancels
 * the task. With times 0 or less, the first run stops without dispatching.
 */
package me.fenvanex.staffessentials.Utils;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class CommandRunnable extends BukkitRunnable {
    private String command;
    private int times;
    private int counter = 0;
    private boolean end;
    private String showName;

    public CommandRunnable(String passedCommand, int timesPassed, boolean end, String showName){
        this.command = passedCommand;
        this.times = timesPassed;
        this.end = end;
        this.showName = showName;
    }

    public void run(){

        counter++;

        if (counter > times){

            if (this.end) {
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "show stop " + this.showName);
            }

            cancel();
            return;


        }

        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
    }


}
