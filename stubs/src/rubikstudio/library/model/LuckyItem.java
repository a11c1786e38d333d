// Stand-in for the LuckyWheel library's rubikstudio.library.model.LuckyItem: one slice of the wheel.
package rubikstudio.library.model;

public class LuckyItem {
    public String text;
    public int icon;
    public int color;
}
