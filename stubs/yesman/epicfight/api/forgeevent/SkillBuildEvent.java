// Stand-in for Epic Fight's SkillBuildEvent: posted on the mod bus; each mod builds and registers its skills through it.
package yesman.epicfight.api.forgeevent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import yesman.epicfight.skill.Skill;

public class SkillBuildEvent {
    /** The skills registered, by id. */
    public final Map<String, Skill> skills = new LinkedHashMap<>();

    public ModRegistryWorker createRegistryWorker(String modid) {
        return new ModRegistryWorker(modid);
    }

    public class ModRegistryWorker {
        private final String modid;

        ModRegistryWorker(String modid) {
            this.modid = modid;
        }

        /** Names the builder "modid:name", builds the skill with the constructor and registers it. */
        public <T extends Skill, B extends Skill.Builder> T build(String name, Function<B, T> constructor, B builder) {
            builder.setRegistryName(modid + ":" + name);
            T skill = constructor.apply(builder);
            skills.put(skill.getRegistryName(), skill);
            return skill;
        }
    }
}
