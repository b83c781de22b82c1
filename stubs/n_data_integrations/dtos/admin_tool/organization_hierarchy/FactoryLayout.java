// Stand-in for FactoryLayout of another library of the maker, which can't be had here. It holds
// only the nested enum that SessionHoursRequest names; the real constants aren't known here.
package n_data_integrations.dtos.admin_tool.organization_hierarchy;

public class FactoryLayout {
    public enum NodeType {
    }
}
