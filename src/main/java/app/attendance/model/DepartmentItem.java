package app.attendance.model;

/**
 * A department as the department pickers and the offline download list show it: its id and name,
 * whether it is chosen (in the download list: its offline data is downloaded), and for a download
 * result the list position and department it reports.
 */
public class DepartmentItem {

    private int id;
    private String name;
    private boolean selected;
    private int position;
    private int departmentId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDownloaded() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }
}
