package app.gartavia.hunt;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDescriptor;

import net.unethicalite.api.game.Vars;

@TaskDescriptor(
        name = "DEBUGGING",
        priority = 1
)
public class DebugTask extends Task {
    @Override
    public boolean run() {

        System.out.println(Vars.getVarcInt(384));
        return false;
    }
}
